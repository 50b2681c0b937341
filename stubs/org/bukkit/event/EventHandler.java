// Stand-in of the Bukkit API for building and trying the plug-in here; a real server brings its own.
package org.bukkit.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a listener's method that takes one event. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {
    /** When true, the method is not handed an event that an earlier handler cancelled. */
    boolean ignoreCancelled() default false;
}

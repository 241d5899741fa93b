// Stand-in for the platform annotation com.prilavia.aep.annotations.EventHandler: marks an engine's event handler.
package com.prilavia.aep.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A public method with one parameter that receives the events and messages of that type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {
    /**
     * A glob ("*" matches any text) that the event's source "&lt;channel&gt;@&lt;bus&gt;" must match; empty for
     * events from any source or none.
     */
    String source() default "";
}

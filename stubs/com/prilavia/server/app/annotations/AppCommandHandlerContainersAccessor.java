// Stand-in for the platform annotation com.prilavia.server.app.annotations.AppCommandHandlerContainersAccessor: marks a public method taking a Set<Object> to which the app adds its command handler containers.
package com.prilavia.server.app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AppCommandHandlerContainersAccessor {}

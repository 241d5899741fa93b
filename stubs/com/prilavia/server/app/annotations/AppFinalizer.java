// Stand-in for the platform annotation com.prilavia.server.app.annotations.AppFinalizer: marks a public no-arg method the host runs after stopping the app's engine.
package com.prilavia.server.app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AppFinalizer {}

// Stand-in for the platform annotation com.prilavia.server.app.annotations.AppInjectionPoint: marks a public method taking one object the host injects (the loader, the engine descriptor or the engine).
package com.prilavia.server.app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AppInjectionPoint {}

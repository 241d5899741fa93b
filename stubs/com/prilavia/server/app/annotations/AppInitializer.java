// Stand-in for the platform annotation com.prilavia.server.app.annotations.AppInitializer: marks a public no-arg method the host runs after injecting the engine, before starting it.
package com.prilavia.server.app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AppInitializer {}

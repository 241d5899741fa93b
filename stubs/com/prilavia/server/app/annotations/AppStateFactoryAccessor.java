// Stand-in for the platform annotation com.prilavia.server.app.annotations.AppStateFactoryAccessor: marks a public no-arg method returning the app's state factory.
package com.prilavia.server.app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AppStateFactoryAccessor {}

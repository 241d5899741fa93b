// Stand-in for the platform annotation com.prilavia.server.app.annotations.AppStat: marks a public no-arg getter whose value is a statistic of the app.
package com.prilavia.server.app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AppStat {
    /**
     * The statistic's name.
     */
    String name();
}

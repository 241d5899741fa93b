// Stand-in for the platform annotation com.prilavia.server.app.annotations.AppCommandHandler: marks a public method String m(String command, String[] args) that runs a command.
package com.prilavia.server.app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AppCommandHandler {
    /**
     * The command's name.
     */
    String command();
}

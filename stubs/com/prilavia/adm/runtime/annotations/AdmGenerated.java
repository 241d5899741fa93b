// Stand-in for the platform annotation com.prilavia.adm.runtime.annotations.AdmGenerated: marks generated types.
package com.prilavia.adm.runtime.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface AdmGenerated {
    String encoding() default "";

    String compatLevel();

    String admVersion();

    String date();

    String buildInfo();
}

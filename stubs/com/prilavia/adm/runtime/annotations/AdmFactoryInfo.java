// Stand-in for the platform annotation com.prilavia.adm.runtime.annotations.AdmFactoryInfo: a generated entity's factory and ids.
package com.prilavia.adm.runtime.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface AdmFactoryInfo {
    Class<?> factoryClass();

    int vfid();

    int ofid();

    int typeId();
}

/*
 * Declares a validatable version made of major and minor int parts, each with set, get, a boxed
 * getter, clear and has.
 */
package com.prilavia.service.messages;

import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.rog.IRogValidatable;

@AdmGenerated(compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 579)", date = "2/13/25 9:50 PM", buildInfo = "nvx-eagle-3.0.21 Protobuf Encoding")
public interface IVersion extends IRogValidatable {
    void setMajorVersion(int value);

    int getMajorVersion();

    /**
     * Boxed form of getMajorVersion, and getMinorVersionAsObject matches it; unboxing a null
     * Integer throws NullPointerException.
     */
    Integer getMajorVersionAsObject();

    void clearMajorVersion();

    boolean hasMajorVersion();

    void setMinorVersion(int value);

    int getMinorVersion();

    Integer getMinorVersionAsObject();

    void clearMinorVersion();

    boolean hasMinorVersion();
}

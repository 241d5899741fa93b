/*
 * Declares a validatable username and password pair that, unlike the message interfaces, extends
 * only IRogValidatable. Each of its two text fields has a String setter and getter visible to
 * Jackson. Each also has @JsonIgnore XString forms that read into a caller object or through a
 * factory, and clear and has methods.
 */
package com.prilavia.service.messages;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.lang.XString;
import com.prilavia.rog.IRogValidatable;

@AdmGenerated(compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 579)", date = "2/13/25 9:50 PM", buildInfo = "nvx-eagle-3.0.21 Protobuf Encoding")
public interface ICredentials extends IRogValidatable {
    void setUsername(String value);

    String getUsername();

    @JsonIgnore
    void lendUsername(XString value);

    @JsonIgnore
    void setUsernameFrom(long value);

    @JsonIgnore
    <T extends XString> T getUsernameTo(com.prilavia.lang.IXStringFactory<T> factory);

    @JsonIgnore
    void setUsernameFrom(com.prilavia.lang.XString value);

    @JsonIgnore
    void getUsernameTo(com.prilavia.lang.XString value);

    @JsonIgnore
    XString getUsernameUnsafe();

    void clearUsername();

    boolean hasUsername();

    /**
     * Password repeats the username shape exactly, including the long and XString setters, both
     * getPasswordTo forms and getPasswordUnsafe.
     */
    void setPassword(String value);

    String getPassword();

    @JsonIgnore
    void lendPassword(XString value);

    @JsonIgnore
    void setPasswordFrom(long value);

    @JsonIgnore
    <T extends XString> T getPasswordTo(com.prilavia.lang.IXStringFactory<T> factory);

    @JsonIgnore
    void setPasswordFrom(com.prilavia.lang.XString value);

    @JsonIgnore
    void getPasswordTo(com.prilavia.lang.XString value);

    @JsonIgnore
    XString getPasswordUnsafe();

    void clearPassword();

    boolean hasPassword();
}

/*
 * Declares a validatable error record with an ErrorType and an ErrorCode from the entities
 * package, plus the text fields description and extInfo. Every field has set, get, clear and has.
 * The text fields also offer @JsonIgnore XString forms that fill a caller object or build one
 * through a factory, so Jackson sees only their plain String setter and getter.
 */
package com.prilavia.service.messages;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.lang.XString;
import com.prilavia.rog.IRogValidatable;
import com.prilavia.service.entities.ErrorCode;
import com.prilavia.service.entities.ErrorType;

@AdmGenerated(compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 579)", date = "2/13/25 9:50 PM", buildInfo = "nvx-eagle-3.0.21 Protobuf Encoding")
public interface IErrorContext extends IRogValidatable {
    /**
     * Type and code are entity values with their own clear and has, and unlike description and
     * extInfo they have no String or XString forms.
     */
    void setType(ErrorType value);

    ErrorType getType();

    void clearType();

    boolean hasType();

    void setCode(ErrorCode value);

    ErrorCode getCode();

    void clearCode();

    boolean hasCode();

    void setDescription(String value);

    String getDescription();

    @JsonIgnore
    void lendDescription(XString value);

    @JsonIgnore
    void setDescriptionFrom(long value);

    @JsonIgnore
    <T extends XString> T getDescriptionTo(com.prilavia.lang.IXStringFactory<T> factory);

    @JsonIgnore
    void setDescriptionFrom(com.prilavia.lang.XString value);

    @JsonIgnore
    void getDescriptionTo(com.prilavia.lang.XString value);

    @JsonIgnore
    XString getDescriptionUnsafe();

    void clearDescription();

    boolean hasDescription();

    /**
     * ExtInfo mirrors description member for member, so a change to one text field's shape usually
     * means the same change here.
     */
    void setExtInfo(String value);

    String getExtInfo();

    @JsonIgnore
    void lendExtInfo(XString value);

    @JsonIgnore
    void setExtInfoFrom(long value);

    @JsonIgnore
    <T extends XString> T getExtInfoTo(com.prilavia.lang.IXStringFactory<T> factory);

    @JsonIgnore
    void setExtInfoFrom(com.prilavia.lang.XString value);

    @JsonIgnore
    void getExtInfoTo(com.prilavia.lang.XString value);

    @JsonIgnore
    XString getExtInfoUnsafe();

    void clearExtInfo();

    boolean hasExtInfo();
}

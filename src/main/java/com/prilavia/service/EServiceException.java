package com.prilavia.service;

import com.prilavia.service.entities.ErrorCode;
import com.prilavia.service.entities.ErrorType;

/**
 * Unchecked service error holding a type, code, description and extended code and info.
 */
public class EServiceException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    private ErrorType type;
    private ErrorCode code;
    private String description;
    private String extInfo;
    private int extCode;

    public EServiceException(Throwable cause) {
        super(cause);
    }

    /**
     * Description comes from the cause's message. If that message is null, getMessage falls back
     * to the superclass message, which is the cause's toString.
     */
    public EServiceException(Throwable cause, ErrorCode code) {
        super(cause);
        this.type = ErrorType.System;
        this.code = code;
        this.description = cause.getMessage();
        this.extInfo = null;
    }

    public EServiceException(ErrorType type, ErrorCode code, String description, int extCode, String extInfo) {
        // A null code is replaced with UnknownError in both the message and the stored code. For
        // example, NotFound with description "x", extCode 5 and extInfo "y" gives "NotFound{x<5:
        // y>}".
        super((code == null ? ErrorCode.UnknownError : code).toString() + "{" + description + "<" + extCode + ": " + extInfo + ">}");
        this.type = type;
        this.code = code == null ? ErrorCode.UnknownError : code;
        this.description = description;
        this.extCode = extCode;
        this.extInfo = extInfo;
    }

    public EServiceException(ErrorType type, ErrorCode code, String description, String extInfo) {
        // -1 marks that no extended code was given.
        this(type, code, description, -1, extInfo);
    }

    /**
     * Returns the error type set when this exception was created via {@link #EServiceException(Throwable, ErrorCode)},
     * {@link #EServiceException(ErrorType, ErrorCode, String, int, String)} or
     * {@link #EServiceException(ErrorType, ErrorCode, String, String)}; may be null otherwise.
     *
     * @return error type or null
     */
    public final ErrorType getErrorType() {
        return this.type;
    }

    /**
     * Returns the error code set when this exception was created via {@link #EServiceException(Throwable, ErrorCode)},
     * {@link #EServiceException(ErrorType, ErrorCode, String, int, String)} or
     * {@link #EServiceException(ErrorType, ErrorCode, String, String)}; may be null otherwise.
     *
     * @return error code or null
     */
    public final ErrorCode getErrorCode() {
        return this.code;
    }

    /**
     * Returns the error description set when this exception was created; falls back to the superclass message
     * if no description is set.
     *
     * @return error description or superclass message
     */
    public final String getErrorDescription() {
        return this.description == null ? super.getMessage() : description;
    }

    /**
     * Returns the error extended info set when this exception was created via {@link #EServiceException(ErrorType, ErrorCode, String, int, String)}
     * or {@link #EServiceException(ErrorType, ErrorCode, String, String)}; may be null otherwise.
     *
     * @return error extended info or null
     */
    public final String getErrorExtInfo() {
        return this.extInfo;
    }

    /**
     * Returns the error extended code set when this exception was created via {@link #EServiceException(ErrorType, ErrorCode, String, int, String)};
     * -1 when created via {@link #EServiceException(ErrorType, ErrorCode, String, String)} and 0 otherwise.
     *
     * @return error extended code
     */
    public final int getErrorExtCode() {
        return this.extCode;
    }

    /**
     * Returns this exception's message. If a description is set, the message will be formatted as follows:
     *
     * <code>&lt;{errorCode}&gt;[{description}&lt;{extendedCode}&gt;]</code> or:
     * <code>&lt;{errorCode}&gt;[{description}&lt;{extendedCode}: {extendedInfo}&gt;]</code>
     *
     * Otherwise the superclass message is returned.
     *
     * @return message
     */
    public final String getMessage() {
        // Only the cause-only constructor, or a null description, reaches the superclass message.
        // Here the code and extCode may be null and 0.
        if (description == null) {
            return super.getMessage();
        } else if (description != null && extInfo == null) {
            // For example, code NotFound, description "x" and extCode -1 gives
            // "<NotFound>[x<-1>]".
            return "<" + code + ">[" + description + "<" + extCode + ">]";
        } else {
            return "<" + code + ">[" + description + "<" + extCode + ": " + extInfo + ">]";
        }

    }
}

/*
 * Defines error codes numbered 0 to 13 and converts them between that integer, its decimal string
 * and the ASCII name. The static initializer copies each name's ASCII bytes into its own native
 * memory block, which nameASCIILen sizes and nameTo copies out. It also loads every name into a
 * lowercase character trie that fromName walks one character at a time. hasValue and fromValue
 * repeat the same integer table, so a new constant needs a case in both of them, in both name
 * switches and a block in the static initializer.
 */
package com.prilavia.service.entities;

@com.prilavia.adm.runtime.annotations.AdmGenerated(
    compatLevel="5.0.0",
    admVersion="nvx-rumi-adm v4.0 (build 579)",
    date="2/13/25 9:49 PM",
    buildInfo="nvx-eagle-3.0.21 Protobuf Encoding")
public enum ErrorCode {
    /**
     * Each argument becomes val, the code used by fromValue, hasValue and getCodeString. It equals
     * the ordinal here, but every lookup switches on val, not on the ordinal.
     */
    NoError(0),
    SystemError(1),
    UnknownError(2),
    BackendError(3),
    RequestTimedOut(4),
    UnsupportedOperation(5),
    InvalidSession(6),
    CommunicationError(7),
    NotConnected(8),
    ConcurrentModification(9),
    MalformedRequestDTO(10),
    InvalidCredentials(11),
    ServerLaunchTimedOut(12),
    ServerUnavailable(13);

    /**
     * Returns true if there is an enumeration with the specified
     * value.
     *
     * @param val
     *          an enumeration value
     */
    public static final boolean hasValue(int val) {
        // Mirrors fromValue: exactly 0 through 13 return true, so checking here first avoids the
        // IllegalArgumentException that fromValue throws for values such as 14 or -1.
        switch (val) {
        case 0: return true;
        case 1: return true;
        case 2: return true;
        case 3: return true;
        case 4: return true;
        case 5: return true;
        case 6: return true;
        case 7: return true;
        case 8: return true;
        case 9: return true;
        case 10: return true;
        case 11: return true;
        case 12: return true;
        case 13: return true;
        }
        return false;
    }

    /**
     * Returns the length of the name of the specified enum constant,
     * serialized as ASCII.
     *
     * @param val
     *          enum constant to return name length of
     */
    public static final int nameASCIILen(ErrorCode val) {
        // Gives the byte count nameTo will write for the same constant, e.g. 7 for NoError, so a
        // caller can check room first. A null val fails at the switch with NullPointerException
        // before default is reached.
        switch (val) {
        case NoError:
            return NoError_ASCII_BufferLen;

        case SystemError:
            return SystemError_ASCII_BufferLen;

        case UnknownError:
            return UnknownError_ASCII_BufferLen;

        case BackendError:
            return BackendError_ASCII_BufferLen;

        case RequestTimedOut:
            return RequestTimedOut_ASCII_BufferLen;

        case UnsupportedOperation:
            return UnsupportedOperation_ASCII_BufferLen;

        case InvalidSession:
            return InvalidSession_ASCII_BufferLen;

        case CommunicationError:
            return CommunicationError_ASCII_BufferLen;

        case NotConnected:
            return NotConnected_ASCII_BufferLen;

        case ConcurrentModification:
            return ConcurrentModification_ASCII_BufferLen;

        case MalformedRequestDTO:
            return MalformedRequestDTO_ASCII_BufferLen;

        case InvalidCredentials:
            return InvalidCredentials_ASCII_BufferLen;

        case ServerLaunchTimedOut:
            return ServerLaunchTimedOut_ASCII_BufferLen;

        case ServerUnavailable:
            return ServerUnavailable_ASCII_BufferLen;

        // Fires only if a constant exists without a matching case above.
        default:
            throw new IllegalArgumentException("invalid const: '"+ val +"'");
        }
    }

    /**
     * Writes the name of the specified enum constant at the specified
     * offset into the specified buffer, serialized as ASCII.
     *
     * @param val
     *          enum constant whose name is written
     * @param buffer
     *          ascii buffer to write name into
     * @param offset
     *          offset within the buffer to write name bytes at
     */
    public static final int nameTo(ErrorCode val, long buffer, int offset) {
        // Copies the constant's ASCII name from its native block to buffer at offset and returns
        // the length written, so the caller advances its write position by the result. The target
        // must have nameASCIILen(val) bytes free from offset.
        switch (val) {
        case NoError:
            // Source offset 0 because each block holds exactly one name starting at its first
            // byte.
            com.prilavia.io.IOBuffer.copy(
                NoError_ASCII_Buffer,
                0,
                buffer,
                offset,
                NoError_ASCII_BufferLen);

            return NoError_ASCII_BufferLen;

        case SystemError:
            com.prilavia.io.IOBuffer.copy(
                SystemError_ASCII_Buffer,
                0,
                buffer,
                offset,
                SystemError_ASCII_BufferLen);

            return SystemError_ASCII_BufferLen;

        case UnknownError:
            com.prilavia.io.IOBuffer.copy(
                UnknownError_ASCII_Buffer,
                0,
                buffer,
                offset,
                UnknownError_ASCII_BufferLen);

            return UnknownError_ASCII_BufferLen;

        case BackendError:
            com.prilavia.io.IOBuffer.copy(
                BackendError_ASCII_Buffer,
                0,
                buffer,
                offset,
                BackendError_ASCII_BufferLen);

            return BackendError_ASCII_BufferLen;

        case RequestTimedOut:
            com.prilavia.io.IOBuffer.copy(
                RequestTimedOut_ASCII_Buffer,
                0,
                buffer,
                offset,
                RequestTimedOut_ASCII_BufferLen);

            return RequestTimedOut_ASCII_BufferLen;

        case UnsupportedOperation:
            com.prilavia.io.IOBuffer.copy(
                UnsupportedOperation_ASCII_Buffer,
                0,
                buffer,
                offset,
                UnsupportedOperation_ASCII_BufferLen);

            return UnsupportedOperation_ASCII_BufferLen;

        case InvalidSession:
            com.prilavia.io.IOBuffer.copy(
                InvalidSession_ASCII_Buffer,
                0,
                buffer,
                offset,
                InvalidSession_ASCII_BufferLen);

            return InvalidSession_ASCII_BufferLen;

        case CommunicationError:
            com.prilavia.io.IOBuffer.copy(
                CommunicationError_ASCII_Buffer,
                0,
                buffer,
                offset,
                CommunicationError_ASCII_BufferLen);

            return CommunicationError_ASCII_BufferLen;

        case NotConnected:
            com.prilavia.io.IOBuffer.copy(
                NotConnected_ASCII_Buffer,
                0,
                buffer,
                offset,
                NotConnected_ASCII_BufferLen);

            return NotConnected_ASCII_BufferLen;

        case ConcurrentModification:
            com.prilavia.io.IOBuffer.copy(
                ConcurrentModification_ASCII_Buffer,
                0,
                buffer,
                offset,
                ConcurrentModification_ASCII_BufferLen);

            return ConcurrentModification_ASCII_BufferLen;

        case MalformedRequestDTO:
            com.prilavia.io.IOBuffer.copy(
                MalformedRequestDTO_ASCII_Buffer,
                0,
                buffer,
                offset,
                MalformedRequestDTO_ASCII_BufferLen);

            return MalformedRequestDTO_ASCII_BufferLen;

        case InvalidCredentials:
            com.prilavia.io.IOBuffer.copy(
                InvalidCredentials_ASCII_Buffer,
                0,
                buffer,
                offset,
                InvalidCredentials_ASCII_BufferLen);

            return InvalidCredentials_ASCII_BufferLen;

        case ServerLaunchTimedOut:
            com.prilavia.io.IOBuffer.copy(
                ServerLaunchTimedOut_ASCII_Buffer,
                0,
                buffer,
                offset,
                ServerLaunchTimedOut_ASCII_BufferLen);

            return ServerLaunchTimedOut_ASCII_BufferLen;

        case ServerUnavailable:
            com.prilavia.io.IOBuffer.copy(
                ServerUnavailable_ASCII_Buffer,
                0,
                buffer,
                offset,
                ServerUnavailable_ASCII_BufferLen);

            return ServerUnavailable_ASCII_BufferLen;

        default:
            throw new IllegalArgumentException("invalid const: '"+ val +"'");
        }
    }

    /**
     * Returns the enum element with the same name as the
     * specified buffer at the specified offset.
     *
     * @param buffer
     *          ascii buffer to use for as enum name
     * @param offset
     *          offset within the buffer to read name from
     * @param limit
     *          buffer limit
     * @param delim
     *          delimiter that ends the name
     */
    public static final ErrorCode fromName(long buffer, int offset, int limit, char delim, com.prilavia.io.IOBuffer.ParsedCount parsedCount) {
        // Matching ignores case, because both insert and next lowercase their characters.
        ErrorCode ret;
        EnumIndex index = _index;
        char c = 0;
        // Success is decided only after the loop, from whether a value was found.
        boolean successfulParse = (ret = null) != null;
        // parsedCount.value counts the characters consumed, delimiter included; for
        // "notConnected," with ',' as delim it ends at 13. The update step moves to the child for
        // the character just read and stays null once the text leaves the trie, so the scan still
        // runs on to the delimiter.
        for (parsedCount.value = 0; offset + parsedCount.value < limit; index = (index != null) ? index.next(c) : null) {
            if ((c = com.prilavia.io.IOBuffer.getASCIIChar(buffer, offset + parsedCount.value++)) == delim) {
                // A delimiter after a bare prefix, such as "not" followed by delim, lands on a
                // node with no value, so ret stays null and the parse fails.
                ret = (index != null) ? index.value() : null;
                break;
            }
        }
        if (ret != null) {
            successfulParse = true;
        }

        // Reached when no delimiter appears before limit, the text is no name, or it stops on a
        // prefix; parsedCount still shows how far the scan got.
        if (!successfulParse) {
            throw new IllegalArgumentException("invalid serialized enum name");
        }
        return ret;
    }
    /**
     * Returns the enum element with the specified
     * integer value.
     *
     * @param val
     *          enum value
     */
    public static final ErrorCode fromValue(int val) {
        // Inverse of the constructor argument; anything outside 0 to 13 throws rather than
        // returning null.
        switch (val) {
        case 0: return ErrorCode.NoError;
        case 1: return ErrorCode.SystemError;
        case 2: return ErrorCode.UnknownError;
        case 3: return ErrorCode.BackendError;
        case 4: return ErrorCode.RequestTimedOut;
        case 5: return ErrorCode.UnsupportedOperation;
        case 6: return ErrorCode.InvalidSession;
        case 7: return ErrorCode.CommunicationError;
        case 8: return ErrorCode.NotConnected;
        case 9: return ErrorCode.ConcurrentModification;
        case 10: return ErrorCode.MalformedRequestDTO;
        case 11: return ErrorCode.InvalidCredentials;
        case 12: return ErrorCode.ServerLaunchTimedOut;
        case 13: return ErrorCode.ServerUnavailable;
        default: {
            throw new IllegalArgumentException("invalid value: '"+ val +"'");
        }
        }
    }

    /**
     * Returns the enum element with the specified code.
     *
     * @param code
     *          Code value for retrieving the enum value
     */
    public static final ErrorCode fromCode(int code) {
        // Codes and values are the same integers, so this only delegates.
        return fromValue(code);
    }

    /**
     * Returns the enum element whose code is given as a string.
     *
     * @param value
     *          String representation of the integer code value for retrieving the enum value
     */
    public static final ErrorCode fromCodeString(String value) {
        // Parses decimal text, e.g. "4" gives RequestTimedOut. Non-numeric text throws
        // NumberFormatException from parseInt, and an out-of-range number throws
        // IllegalArgumentException from fromValue.
        return fromCode(Integer.parseInt(value));
    }

    /**
     * Returns the type of the enum's code.
     */
    public static final Class<?> getCodeType() {
        // Integer because the code is the int val, which getCodeString renders and fromCodeString
        // parses.
        return Integer.class;
    }

    /**
     * Returns the code of this element as a string.
     */
    public final String getCodeString() {
        // Decimal text of val, the form fromCodeString accepts back.
        return String.valueOf(this.val);
    }

    /**
     * Indexes all elements of the enum.
     */
    private static final class EnumIndex {
        /**
         * One slot per character value 0 to 255, indexed by the lowercased character, so each step
         * of a lookup is one array access.
         */
        private final EnumIndex[] _children;

        /**
         * Set only on the node reached by a whole name; interior nodes keep null, which fromName
         * treats as no match.
         */
        private ErrorCode _value;
        private boolean _isLeaf;

        EnumIndex() {
            _children = new EnumIndex[256];
        }

        /**
         * Recurses one node per character of the name, creating missing children, and stores the
         * constant at the node after the last character. Because keys are lowercased, two names
         * differing only in case would share a node and the later insert would replace the
         * earlier.
         */
        private final void insert(ErrorCode value, int pos) {
            String key = value.name();
            if (pos == key.length()) {
                _isLeaf = true;
                _value = value;
                return;
            }
            int idx = Character.toLowerCase(key.charAt(pos));
            if (_children[idx] == null) {
                _children[idx] = new EnumIndex();
            }
            _children[idx].insert(value, pos+1);
        }

        final void insert(ErrorCode value) {
            insert(value, 0);
        }

        /**
         * Lowercases c the same way insert did, so "NOERROR" and "noerror" follow one path;
         * returns null where no name continues with c.
         */
        final EnumIndex next(char c) {
            return _children[Character.toLowerCase(c)];
        }

        final ErrorCode value() {
            return _value;
        }
    }

    // ADM enum support
    private static final int NoError_ASCII_BufferLen;
    /**
     * Each constant has a pair of fields: the byte length of its ASCII name and the address of a
     * native block holding those bytes. Both are set once in the static initializer and read by
     * nameASCIILen and nameTo.
     */
    private static final long NoError_ASCII_Buffer;

    private static final int SystemError_ASCII_BufferLen;
    private static final long SystemError_ASCII_Buffer;

    private static final int UnknownError_ASCII_BufferLen;
    private static final long UnknownError_ASCII_Buffer;

    private static final int BackendError_ASCII_BufferLen;
    private static final long BackendError_ASCII_Buffer;

    private static final int RequestTimedOut_ASCII_BufferLen;
    private static final long RequestTimedOut_ASCII_Buffer;

    private static final int UnsupportedOperation_ASCII_BufferLen;
    private static final long UnsupportedOperation_ASCII_Buffer;

    private static final int InvalidSession_ASCII_BufferLen;
    private static final long InvalidSession_ASCII_Buffer;

    private static final int CommunicationError_ASCII_BufferLen;
    private static final long CommunicationError_ASCII_Buffer;

    private static final int NotConnected_ASCII_BufferLen;
    private static final long NotConnected_ASCII_Buffer;

    private static final int ConcurrentModification_ASCII_BufferLen;
    private static final long ConcurrentModification_ASCII_Buffer;

    private static final int MalformedRequestDTO_ASCII_BufferLen;
    private static final long MalformedRequestDTO_ASCII_Buffer;

    private static final int InvalidCredentials_ASCII_BufferLen;
    private static final long InvalidCredentials_ASCII_Buffer;

    private static final int ServerLaunchTimedOut_ASCII_BufferLen;
    private static final long ServerLaunchTimedOut_ASCII_Buffer;

    private static final int ServerUnavailable_ASCII_BufferLen;
    private static final long ServerUnavailable_ASCII_Buffer;

    /**
     * Root of the name trie; it holds no value, since no name is empty.
     */
    private static final EnumIndex _index;

    static {
        // The root must exist before any of the inserts below.
        _index = new EnumIndex();

        // The names are made of ASCII letters, so each byte array's length equals the name's
        // character count.
        java.nio.charset.Charset asciiCharset = java.nio.charset.Charset.forName("US-ASCII");
        byte[] buffer = ErrorCode.NoError.name().getBytes(asciiCharset);
        NoError_ASCII_BufferLen = buffer.length;
        // Block sized exactly to the name and kept in a static final field, because nameTo copies
        // from it for as long as the class is loaded.
        NoError_ASCII_Buffer = com.prilavia.io.IOBuffer.allocateMemoryBlock(buffer.length);

        com.prilavia.io.IOBuffer.putFrom(
            NoError_ASCII_Buffer,
            0,
            buffer,
            0,
            buffer.length);

        // The constant goes into the trie only after its bytes are in place; the same four steps
        // repeat for each constant below.
        _index.insert(com.prilavia.service.entities.ErrorCode.NoError);

        buffer = ErrorCode.SystemError.name().getBytes(asciiCharset);
        SystemError_ASCII_BufferLen = buffer.length;
        SystemError_ASCII_Buffer = com.prilavia.io.IOBuffer.allocateMemoryBlock(buffer.length);

        com.prilavia.io.IOBuffer.putFrom(
            SystemError_ASCII_Buffer,
            0,
            buffer,
            0,
            buffer.length);

        _index.insert(com.prilavia.service.entities.ErrorCode.SystemError);

        buffer = ErrorCode.UnknownError.name().getBytes(asciiCharset);
        UnknownError_ASCII_BufferLen = buffer.length;
        UnknownError_ASCII_Buffer = com.prilavia.io.IOBuffer.allocateMemoryBlock(buffer.length);

        com.prilavia.io.IOBuffer.putFrom(
            UnknownError_ASCII_Buffer,
            0,
            buffer,
            0,
            buffer.length);

        _index.insert(com.prilavia.service.entities.ErrorCode.UnknownError);

        buffer = ErrorCode.BackendError.name().getBytes(asciiCharset);
        BackendError_ASCII_BufferLen = buffer.length;
        BackendError_ASCII_Buffer = com.prilavia.io.IOBuffer.allocateMemoryBlock(buffer.length);

        com.prilavia.io.IOBuffer.putFrom(
            BackendError_ASCII_Buffer,
            0,
            buffer,
            0,
            buffer.length);

        _index.insert(com.prilavia.service.entities.ErrorCode.BackendError);

        buffer = ErrorCode.RequestTimedOut.name().getBytes(asciiCharset);
        RequestTimedOut_ASCII_BufferLen = buffer.length;
        RequestTimedOut_ASCII_Buffer = com.prilavia.io.IOBuffer.allocateMemoryBlock(buffer.length);

        com.prilavia.io.IOBuffer.putFrom(
            RequestTimedOut_ASCII_Buffer,
            0,
            buffer,
            0,
            buffer.length);

        _index.insert(com.prilavia.service.entities.ErrorCode.RequestTimedOut);

        buffer = ErrorCode.UnsupportedOperation.name().getBytes(asciiCharset);
        UnsupportedOperation_ASCII_BufferLen = buffer.length;
        UnsupportedOperation_ASCII_Buffer = com.prilavia.io.IOBuffer.allocateMemoryBlock(buffer.length);

        com.prilavia.io.IOBuffer.putFrom(
            UnsupportedOperation_ASCII_Buffer,
            0,
            buffer,
            0,
            buffer.length);

        _index.insert(com.prilavia.service.entities.ErrorCode.UnsupportedOperation);

        buffer = ErrorCode.InvalidSession.name().getBytes(asciiCharset);
        InvalidSession_ASCII_BufferLen = buffer.length;
        InvalidSession_ASCII_Buffer = com.prilavia.io.IOBuffer.allocateMemoryBlock(buffer.length);

        com.prilavia.io.IOBuffer.putFrom(
            InvalidSession_ASCII_Buffer,
            0,
            buffer,
            0,
            buffer.length);

        _index.insert(com.prilavia.service.entities.ErrorCode.InvalidSession);

        buffer = ErrorCode.CommunicationError.name().getBytes(asciiCharset);
        CommunicationError_ASCII_BufferLen = buffer.length;
        CommunicationError_ASCII_Buffer = com.prilavia.io.IOBuffer.allocateMemoryBlock(buffer.length);

        com.prilavia.io.IOBuffer.putFrom(
            CommunicationError_ASCII_Buffer,
            0,
            buffer,
            0,
            buffer.length);

        _index.insert(com.prilavia.service.entities.ErrorCode.CommunicationError);

        buffer = ErrorCode.NotConnected.name().getBytes(asciiCharset);
        NotConnected_ASCII_BufferLen = buffer.length;
        NotConnected_ASCII_Buffer = com.prilavia.io.IOBuffer.allocateMemoryBlock(buffer.length);

        com.prilavia.io.IOBuffer.putFrom(
            NotConnected_ASCII_Buffer,
            0,
            buffer,
            0,
            buffer.length);

        _index.insert(com.prilavia.service.entities.ErrorCode.NotConnected);

        buffer = ErrorCode.ConcurrentModification.name().getBytes(asciiCharset);
        ConcurrentModification_ASCII_BufferLen = buffer.length;
        ConcurrentModification_ASCII_Buffer = com.prilavia.io.IOBuffer.allocateMemoryBlock(buffer.length);

        com.prilavia.io.IOBuffer.putFrom(
            ConcurrentModification_ASCII_Buffer,
            0,
            buffer,
            0,
            buffer.length);

        _index.insert(com.prilavia.service.entities.ErrorCode.ConcurrentModification);

        buffer = ErrorCode.MalformedRequestDTO.name().getBytes(asciiCharset);
        MalformedRequestDTO_ASCII_BufferLen = buffer.length;
        MalformedRequestDTO_ASCII_Buffer = com.prilavia.io.IOBuffer.allocateMemoryBlock(buffer.length);

        com.prilavia.io.IOBuffer.putFrom(
            MalformedRequestDTO_ASCII_Buffer,
            0,
            buffer,
            0,
            buffer.length);

        _index.insert(com.prilavia.service.entities.ErrorCode.MalformedRequestDTO);

        buffer = ErrorCode.InvalidCredentials.name().getBytes(asciiCharset);
        InvalidCredentials_ASCII_BufferLen = buffer.length;
        InvalidCredentials_ASCII_Buffer = com.prilavia.io.IOBuffer.allocateMemoryBlock(buffer.length);

        com.prilavia.io.IOBuffer.putFrom(
            InvalidCredentials_ASCII_Buffer,
            0,
            buffer,
            0,
            buffer.length);

        _index.insert(com.prilavia.service.entities.ErrorCode.InvalidCredentials);

        buffer = ErrorCode.ServerLaunchTimedOut.name().getBytes(asciiCharset);
        ServerLaunchTimedOut_ASCII_BufferLen = buffer.length;
        ServerLaunchTimedOut_ASCII_Buffer = com.prilavia.io.IOBuffer.allocateMemoryBlock(buffer.length);

        com.prilavia.io.IOBuffer.putFrom(
            ServerLaunchTimedOut_ASCII_Buffer,
            0,
            buffer,
            0,
            buffer.length);

        _index.insert(com.prilavia.service.entities.ErrorCode.ServerLaunchTimedOut);

        buffer = ErrorCode.ServerUnavailable.name().getBytes(asciiCharset);
        ServerUnavailable_ASCII_BufferLen = buffer.length;
        ServerUnavailable_ASCII_Buffer = com.prilavia.io.IOBuffer.allocateMemoryBlock(buffer.length);

        com.prilavia.io.IOBuffer.putFrom(
            ServerUnavailable_ASCII_Buffer,
            0,
            buffer,
            0,
            buffer.length);

        // After this insert, every constant can be written by nameTo and parsed by fromName.
        _index.insert(com.prilavia.service.entities.ErrorCode.ServerUnavailable);

    }

    /**
     * List of all enum values.
     */
    public final static java.util.List<ErrorCode> VALUES = java.util.Collections.unmodifiableList(java.util.Arrays.asList(ErrorCode.values()));
    /**
     * Shared zero-length array, so callers needing an empty result need not allocate one; VALUES
     * above wraps values() once, in declaration order, in an unmodifiable list.
     */
    public final static ErrorCode[] EMPTY_ARRAY = new ErrorCode[0];

    // enum constructor
    ErrorCode(int val) {
        // Stores the code once per constant as the enum constants are built.
        this.val = val;
    }

    // enum value
    public final int val;
}

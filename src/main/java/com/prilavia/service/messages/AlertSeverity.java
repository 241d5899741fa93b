/*
 * Maps four alert levels to fixed integer codes 0 to 3 and converts them to and from numbers and
 * ASCII names held in raw memory. When the class loads, the static block encodes each name as
 * US-ASCII, keeps its length and a memory block address in blank finals, and adds the constant to
 * a case-insensitive trie. nameASCIILen and nameTo serve writers by copying those blocks. fromName
 * parses a delimited name through the trie, and fromValue, fromCode and fromCodeString resolve
 * numeric codes.
 */
package com.prilavia.service.messages;

import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.io.IOBuffer;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@AdmGenerated(date = "2/13/25 9:50 PM",
              buildInfo = "nvx-eagle-3.0.21 Protobuf Encoding",
              admVersion = "nvx-rumi-adm v4.0 (build 579)",
              compatLevel = "5.0.0" )
public enum AlertSeverity {
    /**
     * Codes are explicit, and hasValue, fromValue and getCodeString switch on these numbers rather
     * than ordinal(), so renumbering a constant means updating every switch.
     */
    Unknown(0),
    Info(1),
    Warning(2),
    Severe(3);

    /**
     * Assigned only in the static block. Each pair holds one name's ASCII byte count and the
     * address of the block holding those bytes.
     */
    private static final int Unknown_ASCII_BufferLen;
    private static final long Unknown_ASCII_Buffer;
    private static final int Info_ASCII_BufferLen;
    private static final long Info_ASCII_Buffer;
    private static final int Warning_ASCII_BufferLen;
    private static final long Warning_ASCII_Buffer;
    private static final int Severe_ASCII_BufferLen;
    private static final long Severe_ASCII_Buffer;

    /**
     * Placed before the static block because static initializers run in textual order, and the
     * block calls insert on this instance.
     */
    private static final EnumIndex _index = new EnumIndex();

    public static final List<AlertSeverity> VALUES = Collections.unmodifiableList(Arrays.asList(values()));
    public static final AlertSeverity[] EMPTY_ARRAY = new AlertSeverity[0];

    public final int val;

    AlertSeverity(int val) {
        this.val = val;
    }

    /**
     * Trie over lowercased name characters, with 256 child slots per node indexed by char code.
     * Only the node at the end of a full name holds a constant, so the root and every partial
     * prefix hold null.
     */
    private static final class EnumIndex {
        private final EnumIndex[] _children = new EnumIndex[256];
        private boolean _isLeaf;
        private AlertSeverity _value;

        /**
         * Inserting Warning walks w, a, r, n, i, n, g, creating any missing node, and stores the
         * constant at depth 7. The first letters of the four names all differ, so the names share
         * no trie nodes below the root.
         */
        private final void insert(AlertSeverity value, int pos) {
            final String key = value.name();
            if (pos == key.length()) {
                _isLeaf = true;
                _value = value;
            } else {
                final int idx = Character.toLowerCase(key.charAt(pos));
                if (_children[idx] == null) {
                    _children[idx] = new EnumIndex();
                }
                _children[idx].insert(value, pos + 1);
            }
        }

        final void insert(AlertSeverity value) {
            insert(value, 0);
        }

        /**
         * Returns null when no inserted name continues with c. fromName then keeps index null for
         * the rest of the input.
         */
        final EnumIndex next(char c) {
            return _children[Character.toLowerCase(c)];
        }

        final AlertSeverity value() {
            return _value;
        }
    }

    /**
     * True only for 0, 1, 2 and 3. It lets callers test a code where fromValue would throw, for
     * example 4.
     */
    public static final boolean hasValue(int val) {
        switch (val) {
            case 0 :
                return true;
            case 1 :
                return true;
            case 2 :
                return true;
            case 3 :
                return true;
        }
        return false;
    }

    public static final int nameASCIILen(AlertSeverity val) {
        switch (val) {
            case Unknown :
                return Unknown_ASCII_BufferLen;
            case Info :
                return Info_ASCII_BufferLen;
            case Warning :
                return Warning_ASCII_BufferLen;
            case Severe :
                return Severe_ASCII_BufferLen;
        }
        throw new IllegalArgumentException("invalid const: '"+val+"'");
    }

    /**
     * The caller needs nameASCIILen(val) free bytes at addr plus offset. Returns the count
     * written, such as 6 for Severe, for the caller to add to its offset.
     */
    public static final int nameTo(AlertSeverity val, long addr, int offset) {
        switch (val) {
            case Unknown :
                IOBuffer.copy(Unknown_ASCII_Buffer, 0, addr, offset, Unknown_ASCII_BufferLen);
                return Unknown_ASCII_BufferLen;
            case Info :
                IOBuffer.copy(Info_ASCII_Buffer, 0, addr, offset, Info_ASCII_BufferLen);
                return Info_ASCII_BufferLen;
            case Warning :
                IOBuffer.copy(Warning_ASCII_Buffer, 0, addr, offset, Warning_ASCII_BufferLen);
                return Warning_ASCII_BufferLen;
            case Severe :
                IOBuffer.copy(Severe_ASCII_Buffer, 0, addr, offset, Severe_ASCII_BufferLen);
                return Severe_ASCII_BufferLen;
        }
        throw new IllegalArgumentException("invalid const: '"+val+"'");
    }

    /**
     * Consumes characters from offset until delim or limit, and parsedCount records how many were
     * read, delimiter included. With delim ';', "WARNING;" matches Warning despite case and leaves
     * parsedCount at 8. "Warn;" stops on a prefix node with null, and an empty name stops at the
     * root. Both throw, as does input that reaches limit without a delimiter.
     */
    public static final AlertSeverity fromName(final long addr, int offset, int limit, char delim, IOBuffer.ParsedCount parsedCount) {
        EnumIndex index = _index;
        AlertSeverity ret = null;
        boolean successfulParse = false;
        parsedCount.value = 0;
        while (offset + parsedCount.value < limit) {
            char c = IOBuffer.getASCIIChar(addr, offset + parsedCount.value++);
            if (c == delim) {
                ret = index != null ? index.value() : null;
                break;
            }
            index = index != null ? index.next(c) : null;
        }
        if (ret != null) {
            return ret;
        }
        throw new IllegalArgumentException("invalid serialized enum name");
    }

    public static final AlertSeverity fromValue(int val) {
        switch (val) {
            case 0 :
                return Unknown;
            case 1 :
                return Info;
            case 2 :
                return Warning;
            case 3 :
                return Severe;
        }
        throw new IllegalArgumentException("invalid value: '"+val+"'");
    }

    public static final AlertSeverity fromCode(int code) {
        return fromValue(code);
    }

    /**
     * Integer.parseInt throws NumberFormatException on non-decimal text. Valid numbers outside 0
     * to 3 reach fromValue and throw IllegalArgumentException, so "2" gives Warning.
     */
    public static final AlertSeverity fromCodeString(String value) {
        return fromCode(Integer.parseInt(value));
    }

    public static final Class<?> getCodeType() {
        return Integer.class;
    }

    public final String getCodeString() {
        return String.valueOf(val);
    }

    static {
        {
            final byte[] bytes = Unknown.name().getBytes(Charset.forName("US-ASCII"));
            Unknown_ASCII_BufferLen = bytes.length;
            Unknown_ASCII_Buffer = IOBuffer.allocateMemoryBlock(bytes.length);
            IOBuffer.putFrom(Unknown_ASCII_Buffer, 0, bytes, 0, bytes.length);
            _index.insert(Unknown);
        }
        {
            final byte[] bytes = Info.name().getBytes(Charset.forName("US-ASCII"));
            Info_ASCII_BufferLen = bytes.length;
            Info_ASCII_Buffer = IOBuffer.allocateMemoryBlock(bytes.length);
            IOBuffer.putFrom(Info_ASCII_Buffer, 0, bytes, 0, bytes.length);
            _index.insert(Info);
        }
        {
            final byte[] bytes = Warning.name().getBytes(Charset.forName("US-ASCII"));
            Warning_ASCII_BufferLen = bytes.length;
            Warning_ASCII_Buffer = IOBuffer.allocateMemoryBlock(bytes.length);
            IOBuffer.putFrom(Warning_ASCII_Buffer, 0, bytes, 0, bytes.length);
            _index.insert(Warning);
        }
        {
            final byte[] bytes = Severe.name().getBytes(Charset.forName("US-ASCII"));
            Severe_ASCII_BufferLen = bytes.length;
            Severe_ASCII_Buffer = IOBuffer.allocateMemoryBlock(bytes.length);
            IOBuffer.putFrom(Severe_ASCII_Buffer, 0, bytes, 0, bytes.length);
            _index.insert(Severe);
        }

    }
}

/*
 * Maps two error kinds to fixed integer codes and converts them to and from numbers and ASCII
 * names held in raw memory. The static block runs when the class loads, after the constants and
 * _index exist. It encodes each name as US-ASCII, stores its length and a memory block address in
 * blank finals, and adds the constant to a case-insensitive trie. nameTo writes names out by
 * copying those blocks. fromName reads a name back through the trie, and fromValue, fromCode and
 * fromCodeString resolve numeric codes.
 */
package com.prilavia.service.entities;

import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.io.IOBuffer;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@AdmGenerated(date = "2/13/25 9:49 PM",
              buildInfo = "nvx-eagle-3.0.21 Protobuf Encoding",
              admVersion = "nvx-rumi-adm v4.0 (build 579)",
              compatLevel = "5.0.0" )
public enum ErrorType {
    /**
     * Codes are explicit, and hasValue, fromValue and getCodeString switch on these numbers rather
     * than on ordinal(), so changing a code means updating each switch.
     */
    System(0),
    Functional(1);

    /**
     * Set only in the static block: each name's byte count and the address of the block holding
     * its ASCII bytes, which nameTo copies from.
     */
    private static final int System_ASCII_BufferLen;
    private static final long System_ASCII_Buffer;
    private static final int Functional_ASCII_BufferLen;
    private static final long Functional_ASCII_Buffer;

    /**
     * Declared above the static block because static initializers run in textual order, and the
     * block's insert calls need this instance to exist.
     */
    private static final EnumIndex _index = new EnumIndex();

    public static final List<ErrorType> VALUES = Collections.unmodifiableList(Arrays.asList(values()));
    public static final ErrorType[] EMPTY_ARRAY = new ErrorType[0];

    public final int val;

    ErrorType(int val) {
        this.val = val;
    }

    /**
     * Trie keyed by lowercased characters, with one node per name prefix and 256 child slots
     * indexed by char code. The node reached by a full name holds that constant, and every other
     * node holds null.
     */
    private static final class EnumIndex {
        private final EnumIndex[] _children = new EnumIndex[256];
        private boolean _isLeaf;
        private ErrorType _value;

        /**
         * Descends one character per level and creates missing nodes. Inserting System creates
         * nodes for s, y, s, t, e and m, and stores the constant in the sixth.
         */
        private final void insert(ErrorType value, int pos) {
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

        final void insert(ErrorType value) {
            insert(value, 0);
        }

        final EnumIndex next(char c) {
            return _children[Character.toLowerCase(c)];
        }

        final ErrorType value() {
            return _value;
        }
    }

    public static final boolean hasValue(int val) {
        switch (val) {
            case 0 :
                return true;
            case 1 :
                return true;
        }
        return false;
    }

    public static final int nameASCIILen(ErrorType val) {
        switch (val) {
            case System :
                return System_ASCII_BufferLen;
            case Functional :
                return Functional_ASCII_BufferLen;
        }
        throw new IllegalArgumentException("invalid const: '"+val+"'");
    }

    /**
     * The caller must have nameASCIILen(val) bytes free at addr plus offset. Returns the count
     * written, 10 for Functional, so the caller can advance its offset.
     */
    public static final int nameTo(ErrorType val, long addr, int offset) {
        switch (val) {
            case System :
                IOBuffer.copy(System_ASCII_Buffer, 0, addr, offset, System_ASCII_BufferLen);
                return System_ASCII_BufferLen;
            case Functional :
                IOBuffer.copy(Functional_ASCII_Buffer, 0, addr, offset, Functional_ASCII_BufferLen);
                return Functional_ASCII_BufferLen;
        }
        throw new IllegalArgumentException("invalid const: '"+val+"'");
    }

    /**
     * Reads characters from addr plus offset through the trie until the first delim before limit,
     * and parsedCount ends as the characters read, delimiter included. With delim ',', "system,"
     * returns System with parsedCount 7. "Sys," stops on a node without a constant, "Systems,"
     * runs off the trie, and input without a delimiter ends the loop, so all three throw.
     */
    public static final ErrorType fromName(final long addr, int offset, int limit, char delim, IOBuffer.ParsedCount parsedCount) {
        EnumIndex index = _index;
        ErrorType ret = null;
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

    public static final ErrorType fromValue(int val) {
        switch (val) {
            case 0 :
                return System;
            case 1 :
                return Functional;
        }
        throw new IllegalArgumentException("invalid value: '"+val+"'");
    }

    public static final ErrorType fromCode(int code) {
        return fromValue(code);
    }

    /**
     * Parses decimal text with Integer.parseInt, so "1" gives Functional and non-numeric text
     * throws NumberFormatException; getCodeString produces text this accepts.
     */
    public static final ErrorType fromCodeString(String value) {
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
            final byte[] bytes = System.name().getBytes(Charset.forName("US-ASCII"));
            System_ASCII_BufferLen = bytes.length;
            System_ASCII_Buffer = IOBuffer.allocateMemoryBlock(bytes.length);
            IOBuffer.putFrom(System_ASCII_Buffer, 0, bytes, 0, bytes.length);
            _index.insert(System);
        }
        {
            final byte[] bytes = Functional.name().getBytes(Charset.forName("US-ASCII"));
            Functional_ASCII_BufferLen = bytes.length;
            Functional_ASCII_Buffer = IOBuffer.allocateMemoryBlock(bytes.length);
            IOBuffer.putFrom(Functional_ASCII_Buffer, 0, bytes, 0, bytes.length);
            _index.insert(Functional);
        }

    }
}

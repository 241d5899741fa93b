// Stand-in for the platform class com.prilavia.lang.XString: a mutable text held as UTF-8 bytes.
package com.prilavia.lang;

import com.prilavia.io.IOBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A mutable text that may be null (unset). Lengths are in UTF-8 bytes, the form it is serialized in.
 */
public final class XString {
    private static final byte[] EMPTY = new byte[0];

    private byte[] _bytes = EMPTY;
    private int _length;
    private boolean _null = true;

    private XString() {
    }

    /**
     * A new, null text.
     */
    public static XString create() {
        return new XString();
    }

    public static XString create(final String value) {
        final XString text = new XString();
        text.setValue(value);
        return text;
    }

    private XString appendBytes(final byte[] bytes, final int offset, final int len) {
        if (_length + len > _bytes.length) {
            _bytes = Arrays.copyOf(_bytes, Math.max(_length + len, _bytes.length * 2));
        }
        System.arraycopy(bytes, offset, _bytes, _length, len);
        _length += len;
        _null = false;
        return this;
    }

    public XString append(final String value) {
        final byte[] bytes = String.valueOf(value).getBytes(StandardCharsets.UTF_8);
        return appendBytes(bytes, 0, bytes.length);
    }

    public XString append(final XString value) {
        return appendBytes(value._bytes, 0, value._length);
    }

    public XString append(final int value) {
        return append(Integer.toString(value));
    }

    public XString append(final long value) {
        return append(Long.toString(value));
    }

    /**
     * Makes the text null.
     */
    public void clear() {
        clear(false);
    }

    /**
     * Makes the text null; with release, also drops its storage.
     */
    public void clear(final boolean release) {
        _length = 0;
        _null = true;
        if (release) {
            _bytes = EMPTY;
        }
    }

    /**
     * Copies this text into the target.
     */
    public void getTo(final XString target) {
        target.setValue(this);
    }

    /**
     * Writes the UTF-8 bytes at (addr, offset); returns their count.
     */
    public int getTo(final long addr, final int offset) {
        IOBuffer.putFrom(addr, offset, _bytes, 0, _length);
        return _length;
    }

    /**
     * The text, or null when unset.
     */
    public String getValue() {
        return _null ? null : new String(_bytes, 0, _length, StandardCharsets.UTF_8);
    }

    public boolean hasValue() {
        return !_null;
    }

    public boolean isNull() {
        return _null;
    }

    /**
     * Whether the text may not change; every text made here is mutable.
     */
    public boolean isImmutable() {
        return false;
    }

    /**
     * The length in UTF-8 bytes (equal to {@link #serializedLength()}).
     */
    public int length() {
        return _length;
    }

    /**
     * The number of bytes {@link #getTo(long, int)} writes.
     */
    public int serializedLength() {
        return _length;
    }

    public void setValue(final CharSequence value) {
        setValue(value == null ? null : value.toString());
    }

    /**
     * Sets the text; null makes it null.
     */
    public void setValue(final String value) {
        clear();
        if (value != null) {
            append(value);
        }
    }

    public void setValue(final XString value) {
        if (value == this) {
            return;
        }
        clear();
        if (value != null && !value._null) {
            append(value);
        }
    }

    /**
     * Sets the decimal text of the number.
     */
    public void setValue(final long value) {
        setValue(Long.toString(value));
    }

    /**
     * Sets the text from len UTF-8 bytes.
     */
    public void setValue(final byte[] bytes, final int offset, final int len) {
        clear();
        appendBytes(bytes, offset, len);
    }
}

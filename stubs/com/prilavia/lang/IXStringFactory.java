// Stand-in for the platform class com.prilavia.lang.IXStringFactory: creates texts of a caller's choice.
package com.prilavia.lang;

public interface IXStringFactory<T extends XString> {
    /**
     * A new text; mutable unless immutable is asked for.
     */
    T create(boolean immutable);
}

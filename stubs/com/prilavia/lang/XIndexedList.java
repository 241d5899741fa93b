// Stand-in for the platform class com.prilavia.lang.XIndexedList: a list with a reusable iterator.
package com.prilavia.lang;

import java.util.ArrayList;
import java.util.NoSuchElementException;

public final class XIndexedList<T> {
    private final ArrayList<T> _elements;
    private final XIterator<T> _iterator = new XIterator<T>() {
        private int _next;

        @Override
        public XIterator<T> toFirst() {
            _next = 0;
            return this;
        }

        @Override
        public boolean hasNext() {
            return _next < _elements.size();
        }

        @Override
        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            return _elements.get(_next++);
        }
    };

    public XIndexedList(final int initialCapacity) {
        _elements = new ArrayList<>(initialCapacity);
    }

    public void add(final T element) {
        _elements.add(element);
    }

    public void clear() {
        _elements.clear();
    }

    public T get(final int index) {
        return _elements.get(index);
    }

    public int size() {
        return _elements.size();
    }

    /**
     * The list's one shared iterator, rewound to the first element.
     */
    public XIterator<T> reusableIterator() {
        return _iterator.toFirst();
    }
}

// Stand-in for the platform class com.prilavia.util.UtlPool: a pool of reusable objects.
package com.prilavia.util;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.ConcurrentLinkedDeque;

/**
 * Keeps the items put back and hands them out again; it never drops items, so none are evicted.
 */
public final class UtlPool<T extends UtlPool.Item<T>> {
    /**
     * An object that lives in a pool.
     */
    public interface Item<T extends Item<T>> {
        /**
         * Called when the item is taken from the pool again; resets it.
         */
        T init();

        /**
         * Called once, when the pool creates the item.
         */
        T setPool(UtlPool<T> pool);
    }

    /**
     * Creates the pool's items.
     */
    public interface Factory<T> {
        T createItem(Object arg);

        T[] createItemArray(int size);
    }

    /**
     * Receives the items a pool drops.
     */
    public interface EvictedItemReceiver<T> {
        void process(T item);
    }

    /**
     * Pool settings.
     */
    public static final class Params {
        private boolean _threaded;

        private Params() {
        }

        public static Params create() {
            return new Params();
        }

        /**
         * Whether the pool is used from several threads.
         */
        public Params setThreaded(final boolean threaded) {
            _threaded = threaded;
            return this;
        }
    }

    private final Factory<T> _factory;
    private final Deque<T> _items;

    private UtlPool(final Factory<T> factory, final Params params) {
        _factory = factory;
        _items = params._threaded ? new ConcurrentLinkedDeque<>() : new ArrayDeque<>();
    }

    /**
     * A new, empty pool whose items come from the factory.
     */
    public static <T extends Item<T>> UtlPool<T> create(final String poolType, final String poolName,
                                                        final Factory<T> factory, final Params params) {
        return new UtlPool<>(factory, params);
    }

    /**
     * Sets the receiver of dropped items; this pool drops none.
     */
    public UtlPool<T> setEvictedItemReceiver(final EvictedItemReceiver<T> receiver) {
        return this;
    }

    /**
     * A pooled item, re-initialized, else a new one from the factory (given the argument).
     */
    public T get(final Object createArg) {
        final T item = _items.pollFirst();
        return item != null ? item.init() : _factory.createItem(createArg).setPool(this);
    }

    /**
     * Gives an item back to the pool.
     */
    public void put(final T item) {
        _items.addFirst(item);
    }
}

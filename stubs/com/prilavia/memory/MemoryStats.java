// Stand-in for the platform class com.prilavia.memory.MemoryStats: receives the entities' memory events.
package com.prilavia.memory;

/**
 * Nothing in this project reads memory statistics, so the events are accepted and dropped.
 */
public final class MemoryStats {
    /**
     * The kind of entity an event is about.
     */
    public enum EntityType {
        Message,
        Entity,
        EmbeddedEntity
    }

    private static final MemoryStats _instance = new MemoryStats();

    private MemoryStats() {
    }

    public static MemoryStats getInstance() {
        return _instance;
    }

    public void onEntityAllocated(final Class<?> cls, final EntityType type, final boolean reused) {
    }

    public void onEntityPojoAllocated(final Class<?> cls, final EntityType type, final boolean reused) {
    }

    public void onEntitySerializerAllocated(final Class<?> cls, final EntityType type, final boolean reused) {
    }

    public void onEntityDeserializerAllocated(final Class<?> cls, final EntityType type, final boolean reused) {
    }

    public void onEntityDisposed(final Class<?> cls, final EntityType type, final boolean explicit) {
    }

    public void onEntityPojoDisposed(final Class<?> cls, final EntityType type, final boolean explicit) {
    }

    public void onEntitySerializerDisposed(final Class<?> cls, final EntityType type, final boolean explicit) {
    }

    public void onEntityDeserializerDisposed(final Class<?> cls, final EntityType type, final boolean explicit) {
    }

    public void onEntityLeaked(final Class<?> cls, final EntityType type) {
    }

    public void onEntityPojoLeaked(final Class<?> cls, final EntityType type) {
    }

    public void onEntitySerializerLeaked(final Class<?> cls, final EntityType type) {
    }

    public void onEntityDeserializerLeaked(final Class<?> cls, final EntityType type) {
    }

    public void onEntityDataAllocated(final Class<?> cls, final EntityType type, final int bytes) {
    }

    public void onEntityDataDisposed(final Class<?> cls, final EntityType type, final int bytes,
                                     final boolean explicit) {
    }
}

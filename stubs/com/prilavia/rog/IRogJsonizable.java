// Stand-in for the platform class com.prilavia.rog.IRogJsonizable: a node that converts to and from JSON.
package com.prilavia.rog;

public interface IRogJsonizable {
    /**
     * The node as JSON; with metadata, {"<metadata name>": ..., "<payload name>": ...} (names default to
     * "metadata" and "data").
     */
    String toJsonString(boolean includeMetadata, String metadataObjectName, String payloadObjectName);

    /**
     * Sets the node's fields from JSON.
     */
    IRogJsonizable deserializeFromJson(String json);
}

// Stand-in for the platform class com.prilavia.rog.impl.RogGraphVisitor: visits the fields of a node graph.
package com.prilavia.rog.impl;

/**
 * Only passed along by the generated nodes; nothing in this project walks a node graph.
 */
public class RogGraphVisitor {
}

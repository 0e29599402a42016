/*
 * Realizer configuration service: answers whether a point lies in a GraphNode.
 */
package app.table;

public interface Wt {
    boolean contains(GraphNode realizer, double x, double y);
}

/*
 * Realizer configuration service: answers whether a point lies in a GraphNode.
 */
package app.table;

public interface NodeContainsTest {
    boolean contains(GraphNode realizer, double x, double y);
}

/*
 * Realizer configuration service: initializes a GraphNode when a configuration is set on it.
 */
package app.table;

public interface NodeInitializer {
    void initialize(GraphNode node);
}

/*
 * A node of a Graph, made by Graph.createNode.
 */
package b.graph;

public class Node {
    Node() {
    }
}

/*
 * Told of every change of the Graph it is registered on.
 */
package b.graph;

public interface GraphListener {
    void onGraphEvent(GraphChange change);
}

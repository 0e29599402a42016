/*
 * The style of an edge in its source cell: its bends and the markers at its two ends.
 */
package app.tree;

import app.shape.EdgeMarker;

import java.util.ArrayList;
import java.util.List;

public class EdgeStyle {
    private final List bends = new ArrayList();
    private EdgeMarker sourceMarker;
    private EdgeMarker targetMarker;

    public List getBends() {
        return bends;
    }

    // drops the bends, so the edge runs straight again
    public void resetRoute() {
        bends.clear();
    }

    public EdgeMarker getSourceMarker() {
        return sourceMarker;
    }

    public void setSourceMarker(EdgeMarker marker) {
        this.sourceMarker = marker;
    }

    public EdgeMarker getTargetMarker() {
        return targetMarker;
    }

    public void setTargetMarker(EdgeMarker marker) {
        this.targetMarker = marker;
    }
}

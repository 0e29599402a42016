/*
 * Reacts to an edge change whose source is a DiagramNode. It rebuilds the cell's route and resets
 * the stored route of a reversed, unfolded edge whose old ends differed. It also restores the
 * standard marker on any end whose port changed.
 */
package app.tree.model;

import app.reflect.Edge;
import app.reflect.EdgeRouteBuilder;
import app.reflect.Node;
import app.reflect.Port;
import app.shape.EdgeMarker;
import app.tree.DiagramNode;
import app.tree.EdgeStyle;

public class EdgeViewUpdater implements EdgeChangeListener {
    public void onEdgeChanged(Edge edge, boolean reversed, Port oldSource, Port oldTarget) {
        Node source = edge.getSource();
        if (source != null && source instanceof DiagramNode) {
            DiagramNode cell = (DiagramNode)source;
            TreeView view = TreeView.viewOf(source);
            boolean hasFolds = view.isFolded(edge);
            // Reference comparison: an end counts as changed only when it is now a different Port
            // object.
            boolean sourceChange = oldSource != edge.getSourcePort();
            boolean targetChange = oldTarget != edge.getTargetPort();
            EdgeStyle style = cell.edgeStyleOf(edge);
            cell.setRoute((new EdgeRouteBuilder(edge)).build());
            // All three must hold: the edge is not folded in the view, it was reversed, and its
            // old source and target were different ports.
            if (!hasFolds && reversed && oldSource != oldTarget) {
                style.resetRoute();
            }

            if (sourceChange) {
                style.setSourceMarker(EdgeMarker.STANDARD);
            }

            if (targetChange) {
                style.setTargetMarker(EdgeMarker.STANDARD);
            }
        }

    }
}

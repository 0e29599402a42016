/*
 * Adapts a GraphRenderer to GraphItemPainter by handing every node and edge to drawNode or
 * drawEdge. The pass number is ignored, so every pass paints the same way.
 */
package app.table;

import java.awt.Graphics2D;

final class ViewPainter implements GraphItemPainter {

    private final GraphRenderer owner;

    ViewPainter(GraphRenderer owner) {
        this.owner = owner;
    }

    // Delegates node painting to the owning renderer.
    public void paintNode(Graphics2D g2d, int pass, NodeView node) {
        owner.drawNode(g2d, node);
    }

    // Delegates edge painting to the owning renderer.
    public void paintEdge(Graphics2D g2d, int pass, EdgeView edge) {
        owner.drawEdge(g2d, edge);
    }
}

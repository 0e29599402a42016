/*
 * Component holding node and edge views, painted by its GraphRenderer.
 */
package app.table;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComponent;

public class CanvasView extends JComponent {
    /**
     * Package-private so GraphRenderer reads them directly; no check ties an edge's nodes to the
     * nodes list.
     */
    final List nodes = new ArrayList();
    final List edges = new ArrayList();
    private final GraphRenderer renderer = new GraphRenderer();

    public void addNode(NodeView node) {
        nodes.add(node);
    }

    public void addEdge(EdgeView edge) {
        edges.add(edge);
    }

    /**
     * Fills no background; everything comes from the renderer, edges first, then nodes.
     */
    protected void paintComponent(Graphics g) {
        renderer.paint((Graphics2D) g, this);
    }
}

/*
 * A realizer configured by a RealizerConfig: paint, contains and findIntersection go to the
 * config's NodePainter, NodeContainsTest and NodeIntersectionTest services. It may be bound to the
 * graph node it shows, and tells that graph when it changes. Holds the one RealizerConfigs.
 */
package app.table;

import b.graph.Graph;
import b.graph.Node;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;

public class GraphNode extends Realizer {
    private static final RealizerConfigs CONFIGS = new RealizerConfigs();

    RealizerConfig realizerConfig = CONFIGS.getDefault();
    // Services read from realizerConfig on first use; invalidateConfig drops them.
    private boolean cached;
    private NodePainter painter;
    private NodeContainsTest containsTest;
    private NodeIntersectionTest intersectionTest;
    private Graph graph;
    private Node item;

    public static RealizerConfigs getRealizerConfigs() {
        return CONFIGS;
    }

    public GraphNode() {
    }

    protected GraphNode(Realizer template) {
        super(template);
        if (template instanceof GraphNode) {
            realizerConfig = ((GraphNode) template).realizerConfig;
        }
    }

    void invalidateConfig() {
        cached = false;
    }

    private void readConfig() {
        if (!cached) {
            painter = realizerConfig.painterImpl;
            containsTest = realizerConfig.containsTestImpl;
            intersectionTest = realizerConfig.intersectionTestImpl;
            cached = true;
        }
    }

    public void paint(Graphics2D g) {
        readConfig();
        if (painter != null) {
            painter.paint(this, g);
        }
    }

    public boolean contains(double x, double y) {
        readConfig();
        return containsTest != null && containsTest.contains(this, x, y);
    }

    public boolean findIntersection(double x1, double y1, double x2, double y2, Point2D result) {
        readConfig();
        return intersectionTest != null
                && intersectionTest.findIntersection(this, x1, y1, x2, y2, result);
    }

    public void setItem(Graph graph, Node item) {
        this.graph = graph;
        this.item = item;
    }

    public Node getItem() {
        return item;
    }

    void notifyChanged() {
        if (graph != null) {
            graph.fireGraphEvent(5, item);
        }
    }
}

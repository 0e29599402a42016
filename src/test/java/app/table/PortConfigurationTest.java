/*
 * Checks PortConfigurationAdapter, which paints, hit-tests and intersects a Port by handing a
 * PropertyRealizer to service objects held in a class-keyed map. The stub services record each
 * realizer in painted and answer from what the adapter set on it, so their results reveal the
 * realizer's port property and owner. Further tests cover how RealizerConfigs.setRealizer orders
 * initialisation, repaint and graph notification, and how the registry files, looks up and lists
 * named configs.
 */
package app.table;

import b.graph.Graph;
import org.junit.jupiter.api.Test;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

class PortConfigurationTest {
    /**
     * Key under which the adapter stores the port on the realizer; the tests and the stub contains
     * test read it back.
     */
    private static final String PORT_KEY = "y.view.PortConfigurationAdapter.PORT";

    private final List painted = new ArrayList();
    private final Graphics2D g =
            new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();

    // Services that record the realizer they are handed and read what configure put on it.
    private Map services() {
        Map map = new HashMap();
        map.put(NodePainter.class, (NodePainter) (r, gfx) -> painted.add(r));
        map.put(NodeContainsTest.class, (NodeContainsTest) (r, x, y) ->
                x < 10 && ((PropertyRealizer) r).getProperty(PORT_KEY) != null);
        map.put(NodeIntersectionTest.class, (NodeIntersectionTest) (r, x1, y1, x2, y2, result) -> {
            result.setLocation(x2, ((PropertyRealizer) r).getOwner() == null ? 0 : y2);
            return true;
        });
        return map;
    }

    private PropertyRealizer lastPainted() {
        return (PropertyRealizer) painted.get(painted.size() - 1);
    }

    @Test
    void adapterReachesTheServicesThroughItsRealizer() {
        PortConfigurationAdapter adapter = new PortConfigurationAdapter(services());
        GraphNode owner = new GraphNode();
        Port port = new Port(owner);
        adapter.paint(port, g);
        assertSame(port, lastPainted().getProperty(PORT_KEY));
        assertSame(owner, lastPainted().getOwner());
        assertTrue(adapter.hitTest(port, 5, 0));
        assertFalse(adapter.hitTest(port, 50, 0));
        Point2D result = new Point2D.Double();
        assertTrue(adapter.intersects(port, 0, 0, 3, 4, result));
        assertEquals(new Point2D.Double(3, 4), result);
    }

    @Test
    void missingServicesThrowAndMissingNIIsInstalled() {
        Map map = new HashMap();
        map.put(nI.class, "not an nI");
        PortConfigurationAdapter adapter = new PortConfigurationAdapter(map);
        // A non-nI value under the nI key is replaced by a DefaultNIImpl at construction. The
        // painter, contains and intersection services are still absent, so each of those calls
        // throws IllegalStateException.
        assertTrue(map.get(nI.class) instanceof DefaultNIImpl);
        Port port = new Port(new GraphNode());
        Class ise = IllegalStateException.class;
        assertEquals("No Painter implementation.",
                assertThrows(ise, () -> adapter.paint(port, g)).getMessage());
        assertEquals("No ContainsTest implementation",
                assertThrows(ise, () -> adapter.hitTest(port, 0, 0)).getMessage());
        assertEquals("No IntersectionTest implementation.", assertThrows(ise,
                () -> adapter.intersects(port, 0, 0, 1, 1, new Point2D.Double())).getMessage());
        nI own = new DefaultNIImpl();
        map.put(nI.class, own);
        new PortConfigurationAdapter(map);
        // An nI already in the map is left in place.
        assertSame(own, map.get(nI.class));
    }

    @Test
    void accessorsActOnTheRealizerAndEditableShowsSelection() {
        PortConfigurationAdapter adapter = new PortConfigurationAdapter(services());
        Port port = new Port(new GraphNode());
        // The fill colour is null until it is set.
        assertNull(adapter.getFillColor());
        adapter.setFillColor(Color.RED);
        adapter.setLineColor(Color.BLUE);
        adapter.setTextColor(Color.GREEN);
        adapter.setLineType(LineType.THICK);
        assertEquals(Color.RED, adapter.getFillColor());
        assertEquals(LineType.THICK, adapter.getLineType());
        port.setSelected(true);
        adapter.paint(port, g);
        PropertyRealizer r = lastPainted();
        assertEquals(Color.RED, r.getFillColor());
        assertEquals(Color.BLUE, r.getLineColor());
        assertEquals(Color.GREEN, r.getTextColor());
        assertEquals(LineType.THICK, r.getLineType());
        // The realizer carries no items. Although the port is selected, the realizer is not,
        // because selection is only passed on while the adapter is editable.
        assertEquals(0, r.itemCount());
        assertFalse(r.isSelected());
        adapter.setEditable(true);
        adapter.paint(port, g);
        assertTrue(lastPainted().isSelected());
        port.setSelected(false);
        adapter.paint(port, g);
        assertFalse(lastPainted().isSelected());
    }

    @Test
    void setRealizerInitializesThenRepaintsAndNotifies() {
        RealizerConfigs configs = GraphNode.getRealizerConfigs();
        List events = new ArrayList();
        Map first = configs.newMap();
        first.put(NodePainter.class, (NodePainter) (r, gfx) -> events.add("paint first"));
        configs.register("first", first);
        Map second = configs.newMap();
        second.put(NodePainter.class, (NodePainter) (r, gfx) -> events.add("paint second"));
        second.put(NodeInitializer.class, (NodeInitializer) node -> events.add("init"));
        configs.register("second", second);
        Graph graph = new Graph();
        GraphNode node = new GraphNode();
        // A new node starts on the registry's default config.
        assertSame(configs.getDefault(), node.realizerConfig);
        node.setItem(graph, graph.createNode());
        graph.addGraphListener(change -> events.add("changed " + change.getType()));
        configs.setRealizer(node, "first");
        node.paint(g);
        configs.setRealizer(node, "second");
        node.paint(g);
        // Selecting the config already in use adds no event, so the list ends after the second
        // paint. The "init" entry comes before the second change event, and only the second map
        // has a NodeInitializer.
        configs.setRealizer(node, "second");
        assertEquals(List.of("changed 5", "paint first", "init", "changed 5", "paint second"),
                events);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> configs.setRealizer(node, "bold"));
        assertTrue(e.getMessage().endsWith("does not exist: \"bold\""));
        // The failed lookup leaves the node on its previous config.
        assertSame(configs.getConfig("second"), node.realizerConfig);
    }

    @Test
    void registryFilesEverySlotAndListsNames() {
        RealizerConfigs configs = GraphNode.getRealizerConfigs();
        Class[] slots = {NodePainter.class, ed.class, Pq.class, nI.class, NodeContainsTest.class, NodeIntersectionTest.class, Ck.class,
                md.class, fb.class, P7.class, YG.class, b.j.z.y.class, WG.class, NodeInitializer.class, Cu.class,
                mO.class, vq.class};
        Map map = configs.newMap();
        for (int i = 0; i < slots.length; i++) {
            // Each slot gets a proxy of its own interface whose methods return null, giving a
            // distinct instance per slot for the identity checks.
            map.put(slots[i], Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class[]{slots[i]}, (p, m, a) -> null));
        }
        configs.register("all", map);
        for (int i = 0; i < slots.length; i++) {
            assertSame(map.get(slots[i]), configs.getConfigFor("all", slots[i]),
                    slots[i].getName());
        }
        // An unregistered type or name yields null rather than an exception.
        assertNull(configs.getConfigFor("all", String.class));
        assertNull(configs.getConfigFor("none", NodePainter.class));
        Set names = configs.getNames();
        assertTrue(names.contains("all"));
        assertFalse(names.contains("DEFAULT"));
        // The name set rejects direct changes, but it reflects removals from the registry, and it
        // leaves out the default config's name.
        assertThrows(UnsupportedOperationException.class, () -> names.add("x"));
        configs.remove("all");
        assertFalse(names.contains("all"));
        assertNull(configs.getConfigFor("all", NodePainter.class));
    }
}

/*
 * Example caller of the library: paints a small graph view to example.png, shows a diagram as a
 * Swing tree and changes it, printing what a TreeModelListener receives, and opens the
 * library-edit dialog. Run after the build: java -cp target/classes example/Example.java
 */
import app.reflect.Label;
import app.reflect.Port;
import app.table.CanvasView;
import app.table.ClusterBracket;
import app.table.EdgeView;
import app.table.Handle;
import app.table.NodeView;
import app.table.PortHandle;
import app.tree.DiagramNode;
import app.tree.model.DiagramFactory;
import app.tree.model.TreeModelAdapter;
import app.tree.model.TreeView;
import b.geom.Position;
import com.intellij.webcore.libraries.ui.EditLibraryDialog;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import javax.imageio.ImageIO;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

public class Example {
    /**
     * Runs the three demos in order. Painting and tree building run on the calling thread. Only
     * the dialog goes to the event thread, and invokeAndWait keeps main waiting until the dialog
     * has closed.
     */
    public static void main(String[] args) throws Exception {
        paintView();
        showTree();
        SwingUtilities.invokeAndWait(Example::editLibrary);
    }

    static void paintView() throws Exception {
        CanvasView view = new CanvasView();
        NodeView a = new NodeView(20, 20, 60, 40);
        NodeView b = new NodeView(140, 110, 60, 40);
        view.addNode(a);
        view.addNode(b);
        view.addEdge(new EdgeView(a, b));
        // JComponent.paint returns at once while width or height is zero, so the view gets the
        // image's size before it is painted.
        view.setSize(240, 180);
        BufferedImage image = new BufferedImage(240, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        // The renderer fills only node boxes, so the white background is painted here first.
        g.fillRect(0, 0, 240, 180);
        // Edges are painted before nodes. The one edge runs from a's centre (50,40) to b's centre
        // (170,130), and both boxes then cover its ends.
        view.paint(g);
        g.setColor(Color.BLUE);
        PortHandle port = new PortHandle(PortHandle.SIDE_LEFT, PortHandle.SIDE_LEFT,
                new Position(50, 80), 70, 130, null, 1);
        port.paint(g);
        // The bracket's handle is made for node b's rectangle (140,110,60,40), the same box the
        // view drew.
        Handle bracket = new ClusterBracket(PortHandle.SIDE_NONE, PortHandle.SIDE_LEFT,
                new Position(200, 100), 150, 220, null, 1, 115, 145, 160)
                .createHandle(new Rectangle2D.Double(140, 110, 60, 40));
        g.setColor(Color.RED);
        bracket.paint(g);
        g.dispose();
        ImageIO.write(image, "png", new File("example.png"));
        System.out.println("painted example.png: port handle " + port.getBounds()
                + ", bracket handle " + bracket.getBounds());
    }

    static void showTree() {
        DiagramFactory factory = new DiagramFactory();
        DiagramNode root = (DiagramNode) factory.createCell("root");
        root.addLabel(new Label("root"));
        Port top = factory.joinNodes(root, "top");
        TreeView view = new TreeView(root);
        DiagramNode child = (DiagramNode) factory.createCell(root);
        Port first = factory.joinNodes(child, root);
        view.add(child, top);
        TreeModelAdapter model = new TreeModelAdapter(view);
        JTree tree = new JTree(model);
        model.addTreeModelListener(new TreeModelListener() {
            public void treeNodesChanged(TreeModelEvent e) { print("changed", e); }
            public void treeNodesInserted(TreeModelEvent e) { print("inserted", e); }
            public void treeNodesRemoved(TreeModelEvent e) { print("removed", e); }
            public void treeStructureChanged(TreeModelEvent e) { print("structure changed", e); }
        });
        // next() on an empty label iterator would throw, so this line expects createCell(root) to
        // have given the child a label.
        System.out.println("tree of " + model.getChildCount(root) + " port(s) under the root, "
                + model.getChildCount(top) + " under its first port; label copied: "
                + child.getLabels().next());
        System.out.println("add a port:");
        view.insertPort(factory.joinNodes(child, "extra"));
        System.out.println("hide a port while the adapter is suspended:");
        // Only the setHidden call falls between the two setSuspended calls, so the printout shows
        // how the adapter reports a change made while suspended.
        model.setSuspended(true);
        view.setHidden(first, true);
        model.setSuspended(false);
        System.out.println("a batch of two new ports:");
        // Both inserts fall between beginBatch and endBatch, so the events printed next show how
        // the view reports them as one batch.
        view.beginBatch();
        view.insertPort(factory.joinNodes(child, "b1"));
        view.insertPort(factory.joinNodes(child, "b2"));
        view.endBatch();
        // JTree shows and expands its root by default, so row 0 is the root and row 1 is its first
        // child. Expanding that row lets getRowCount include the child's own children.
        tree.expandRow(1);
        System.out.println("now " + model.getChildCount(top) + " ports under the first port; "
                + tree.getRowCount() + " rows shown");
    }

    static void print(String kind, TreeModelEvent e) {
        // The path count is the depth of the changed parent, counting the root as one. When an
        // event has no child indices, getChildIndices gives null and Arrays.toString prints null.
        System.out.println("  " + kind + " under a path of " + e.getTreePath().getPathCount()
                + " item(s), at " + Arrays.toString(e.getChildIndices()));
    }

    static void editLibrary() {
        EditLibraryDialog dialog = new EditLibraryDialog(null);
        // the dialog is modal: a timer closes it after a second, so the example runs to the end
        Timer close = new Timer(1000, e -> dialog.dispose());
        // One firing is enough; a repeating timer would call dispose again every second.
        close.setRepeats(false);
        // Started before setVisible, which blocks here until the dialog is closed. The modal loop
        // keeps dispatching events, so the timer still fires.
        close.start();
        dialog.setVisible(true);
        System.out.println("library dialog closed with " + dialog.getDocUrls().length + " documentation URL(s)");
    }
}

/*
 * Tests TreeModelAdapter, which exposes a TreeView as a Swing tree model, and the transfer handler
 * that exports selected tree paths. Each test starts from a root with ports r1 and r2, plus a
 * nested node with two ports hung under r1, shown in a JTree expanded at r1. A listener logs every
 * model event as its kind, path length and child indices, so event order and placement can be
 * compared as strings.
 */
package app.tree.model;

import static org.junit.jupiter.api.Assertions.*;

import app.reflect.Node;
import app.reflect.Port;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.JTree;
import javax.swing.TransferHandler;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TreeModelAdapterTest {
    private final List events = new ArrayList();
    private Node root, nested;
    private Port r1, r2, n1;
    private TreeView view;
    private TreeModelAdapter adapter;
    private JTree tree;

    @BeforeEach
    void setUp() {
        root = new Node();
        r1 = new Port(root);
        r2 = new Port(root);
        nested = new Node();
        n1 = new Port(nested);
        new Port(nested);
        view = new TreeView(root);
        view.add(nested, r1);
        adapter = new TreeModelAdapter(view);
        tree = new JTree(adapter);
        // Expanding r1 puts the nested node's ports among the visible rows, which the row count
        // checked later depends on.
        tree.expandPath(new TreePath(new Object[]{root, r1}));
        adapter.addTreeModelListener(new TreeModelListener() {
            public void treeNodesChanged(TreeModelEvent e) { record("changed", e); }
            public void treeNodesInserted(TreeModelEvent e) { record("inserted", e); }
            public void treeNodesRemoved(TreeModelEvent e) { record("removed", e); }
            public void treeStructureChanged(TreeModelEvent e) { record("structure", e); }
        });
    }

    private void record(String kind, TreeModelEvent e) {
        // Path length counts from the root, so a length of 1 means an event about the root's own
        // children.
        events.add(kind + " " + e.getTreePath().getPathCount() + " " + Arrays.toString(e.getChildIndices()));
    }

    private Object[] children(Object parent) {
        Object[] result = new Object[adapter.getChildCount(parent)];
        for (int i = 0; i < result.length; i++) {
            result[i] = adapter.getChild(parent, i);
        }
        return result;
    }

    @Test
    void viewChangesReachTreeListenersAsTheGraphStands() {
        Port added = new Port(root);
        view.insertPort(added);
        view.removePort(r2);
        view.changed(n1);
        view.setHidden(n1, true);
        // The insertion reports index 2, after r1 and r2, and the removal reports index 1, both at
        // the root. The change of n1 is reported under r1 with a path of length 2, and hiding n1
        // adds no event.
        assertEquals(Arrays.asList("inserted 1 [2]", "removed 1 [1]", "changed 2 [0]"), events);
        assertArrayEquals(new Object[]{r1, added}, children(root));
        assertEquals(2, adapter.getChildCount(r1));
        // The five rows are the root, r1, the nested node's two ports and the added port.
        assertEquals(5, tree.getRowCount());
    }

    @Test
    void suspendedChangesAreToldAsRemovalAndInsertion() {
        adapter.setSuspended(true);
        view.setHidden(n1, true);
        view.changed(n1);
        // While the adapter is suspended, hiding and changing n1 each reach listeners as a removal
        // followed by an insertion at the same place.
        assertEquals(Arrays.asList("removed 2 [0]", "inserted 2 [0]", "removed 2 [0]", "inserted 2 [0]"), events);
    }

    @Test
    void batchesReplayOneEventAndCollapseSeveral() {
        Node deep = new Node();
        new Port(deep);
        view.add(deep, n1);
        events.clear();
        view.beginBatch();
        view.beginBatch();
        view.changed(r1);
        view.endBatch();
        assertTrue(events.isEmpty(), "an inner close does not flush");
        view.endBatch();
        // A single batched event is replayed unchanged once the outermost batch closes.
        assertEquals(Arrays.asList("changed 1 [0]"), events);

        events.clear();
        view.beginBatch();
        view.insertPort(new Port(deep));
        view.insertPort(new Port(deep));
        view.endBatch();
        assertEquals(Arrays.asList("structure 2 []"), events, "merged at the nested node's path");

        events.clear();
        view.beginBatch();
        view.insertPort(new Port(deep));
        view.insertPort(new Port(root));
        view.endBatch();
        assertEquals(Arrays.asList("structure 1 []"), events, "a root-level event reports the root");

        events.clear();
        view.beginBatch();
        for (int i = 0; i < 501; i++) {
            view.changed(n1);
        }
        view.endBatch();
        // Even 501 changes to the same port end as one structure event at the root, not at n1's
        // parent.
        assertEquals(Arrays.asList("structure 1 []"), events);
    }

    @Test
    void movedNodesPortsAreRemovedAndInsertedUnderTheNewPlace() {
        Node deep = new Node();
        new Port(deep);
        view.add(deep, n1);
        Node inner = new Node();
        new Port(inner);
        view.add(inner, r2);
        events.clear();
        view.move(nested, inner);
        assertEquals(Arrays.asList("removed 2 [0]", "removed 2 [0]", "inserted 2 [0]", "inserted 3 [0]",
                "inserted 2 [1]"), events);
        // After the move r1 has no children, and r2 lists n1 first and inner's own port last,
        // while deep's port stays under n1.
        assertEquals(0, adapter.getChildCount(r1));
        assertArrayEquals(new Object[]{n1, children(r2)[1], inner.getPorts().next()}, children(r2));
        assertEquals(1, adapter.getChildCount(n1));
    }

    @Test
    void selectedPathsExportAsTreePathTransferable() throws Exception {
        tree.setTransferHandler(new TreePathTransferHandler());
        TreePath path = new TreePath(new Object[]{root, r1, n1});
        tree.setSelectionPath(path);
        Clipboard clipboard = new Clipboard("test");
        tree.getTransferHandler().exportToClipboard(tree, clipboard, TransferHandler.COPY);
        Transferable contents = clipboard.getContents(null);
        // The clipboard content returns the selected path under the local flavor and refuses the
        // plain string flavor.
        assertArrayEquals(new TreePath[]{path}, (TreePath[]) contents.getTransferData(TreePathTransferable.localFlavor));
        assertThrows(UnsupportedFlavorException.class, () -> contents.getTransferData(DataFlavor.stringFlavor));
    }
}

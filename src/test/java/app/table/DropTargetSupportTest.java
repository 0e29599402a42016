/*
 * Tests DropTargetSupport by feeding hand-built drag and drop events to the DropTarget of the
 * panel it is built on. A Recorder is put as the listener for a DataFlavor and logs each callback
 * it receives. The tests check that a drag reaches the listener of a flavor it offers. They check
 * that file list beats string and string beats the custom flavor. They check that the chosen
 * listener is kept through dragExit, that a drop makes the next drag search again, and that an
 * unmatched drag is rejected and its drop fails.
 */
package app.table;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.JPanel;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DropTargetSupportTest {
    /**
     * A flavor whose MIME type equals none of the standard flavors used here, so only a listener
     * put for it can take a drag that offers it.
     */
    private static final DataFlavor CUSTOM = new DataFlavor(List.class, "custom");
    private final JPanel panel = new JPanel();
    private DropTargetSupport support;
    private DropTarget target;

    static class Recorder extends DropTargetAdapter {
        final List calls = new ArrayList();
        public void dragEnter(DropTargetDragEvent e) { calls.add("enter"); }
        public void dragOver(DropTargetDragEvent e) { calls.add("over"); }
        public void dropActionChanged(DropTargetDragEvent e) { calls.add("action"); }
        public void dragExit(DropTargetEvent e) { calls.add("exit"); }
        public void drop(DropTargetDropEvent e) { calls.add("drop"); }
    }

    /**
     * An inner class because its constructor reads the test's target. The overrides make the
     * offered flavors exactly the constructor's arguments, and rejectDrag only sets a flag the
     * tests can assert on.
     */
    class Drag extends DropTargetDragEvent {
        final DataFlavor[] flavors;
        boolean rejected;

        Drag(DataFlavor... flavors) {
            super(target.getDropTargetContext(), new Point(1, 1), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY);
            this.flavors = flavors;
        }

        public DataFlavor[] getCurrentDataFlavors() { return flavors; }
        public boolean isDataFlavorSupported(DataFlavor f) { return Arrays.asList(flavors).contains(f); }
        public void rejectDrag() { rejected = true; }
    }

    class Drop extends DropTargetDropEvent {
        /**
         * A Boolean so that null means dropComplete was never called, while FALSE means it was
         * called reporting failure.
         */
        Boolean completed;

        Drop() {
            super(target.getDropTargetContext(), new Point(1, 1), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY);
        }

        public void dropComplete(boolean success) { completed = success; }
    }

    @BeforeEach
    void setUp() {
        support = new DropTargetSupport(panel);
        // The test reads the DropTarget only after DropTargetSupport is built on the panel, and
        // each test feeds its events straight to that DropTarget.
        target = panel.getDropTarget();
    }

    @Test
    void aDragReachesTheListenerOfAnOfferedFlavor() {
        Recorder custom = new Recorder();
        support.putListener(CUSTOM, custom);
        Drag drag = new Drag(DataFlavor.imageFlavor, CUSTOM);
        target.dragEnter(drag);
        target.dragOver(drag);
        target.dropActionChanged(drag);
        target.dragExit(new DropTargetEvent(target.getDropTargetContext()));
        target.drop(new Drop());
        // Custom gets all five callbacks in order even though imageFlavor is offered first,
        // because no listener is put for imageFlavor.
        assertEquals(Arrays.asList("enter", "over", "action", "exit", "drop"), custom.calls);
        assertFalse(drag.rejected);
    }

    @Test
    void preferredFlavorsWinAndEachDragAfterADropSearchesAfresh() {
        Recorder custom = new Recorder();
        Recorder files = new Recorder();
        Recorder text = new Recorder();
        support.putListener(CUSTOM, custom);
        support.putListener(DataFlavor.javaFileListFlavor, files);
        support.putListener(DataFlavor.stringFlavor, text);
        // All three flavors are offered, and the file list listener wins although its flavor is
        // offered last, so the choice follows a preference order, not the offer order.
        target.dragEnter(new Drag(CUSTOM, DataFlavor.stringFlavor, DataFlavor.javaFileListFlavor));
        target.dragExit(new DropTargetEvent(target.getDropTargetContext()));
        // the active listener stays through dragExit, so a new enter reuses it
        target.dragEnter(new Drag(CUSTOM));
        target.drop(new Drop());
        // The second enter offered only CUSTOM yet still reached the file list listener kept from
        // before the dragExit.
        assertEquals(Arrays.asList("enter", "exit", "enter", "drop"), files.calls);

        // After the drop, a fresh search picks the string listener over custom.
        target.dragEnter(new Drag(CUSTOM, DataFlavor.stringFlavor));
        target.drop(new Drop());
        assertEquals(Arrays.asList("enter", "drop"), text.calls);

        // a preferred flavour's listener is not chosen for a drag that does not offer it
        target.dragEnter(new Drag(CUSTOM));
        target.drop(new Drop());
        support.putListener(DataFlavor.stringFlavor, null);
        target.dragEnter(new Drag(DataFlavor.stringFlavor, CUSTOM));
        // Custom receives the enter and drop of the CUSTOM-only drag, then the enter of a drag
        // offering string first, once null is put for string.
        assertEquals(Arrays.asList("enter", "drop", "enter"), custom.calls);
    }

    @Test
    void aDragWithNoListenerIsRejectedAndItsDropFails() {
        support.putListener(CUSTOM, new Recorder());
        Drag drag = new Drag(DataFlavor.stringFlavor);
        target.dragEnter(drag);
        // A drag offering no flavor that has a listener is rejected on enter, and again on
        // dropActionChanged.
        assertTrue(drag.rejected);
        Drag changed = new Drag(DataFlavor.stringFlavor);
        target.dropActionChanged(changed);
        assertTrue(changed.rejected);
        Drop drop = new Drop();
        target.drop(drop);
        // The drop is completed with false rather than left without a dropComplete call.
        assertEquals(Boolean.FALSE, drop.completed);
    }
}

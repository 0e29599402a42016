/*
 * Installs a drop target on a component and routes its drags to listeners registered per data
 * flavor. Keeps the listener handling the current drag and the filters of its two preferred flavors.
 */
package app.table;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetListener;

public class DropTargetSupport
{
    public interface FlavorFilter
    {
        boolean accepts(DropTargetDragEvent e);
    }

    private final ListenerDropTarget target;
    private DropTargetListener activeListener;
    private final FlavorFilter primaryFilter = e -> e.isDataFlavorSupported(getPrimaryFlavor());
    private final FlavorFilter secondaryFilter = e -> e.isDataFlavorSupported(getSecondaryFlavor());

    public DropTargetSupport(Component c)
    {
        target = new ListenerDropTarget(this);
        new DropTarget(c, target);
    }

    // a null listener removes the flavor's entry
    public void putListener(DataFlavor flavor, DropTargetListener l)
    {
        target.putListener(flavor, l);
    }

    public static DataFlavor getPrimaryFlavor()
    {
        return DataFlavor.javaFileListFlavor;
    }

    public static DataFlavor getSecondaryFlavor()
    {
        return DataFlavor.stringFlavor;
    }

    public static DropTargetListener getActiveListener(DropTargetSupport s)
    {
        return s.activeListener;
    }

    public static void setActiveListener(DropTargetSupport s, DropTargetListener l)
    {
        s.activeListener = l;
    }

    public static FlavorFilter getPrimaryFlavorFilter(DropTargetSupport s)
    {
        return s.primaryFilter;
    }

    public static FlavorFilter getSecondaryFlavorFilter(DropTargetSupport s)
    {
        return s.secondaryFilter;
    }
}

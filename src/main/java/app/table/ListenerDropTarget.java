/*
 * Routes AWT drop-target callbacks to one of several listeners keyed by data flavor. On dragEnter,
 * if the owner has no active listener yet, findListener picks one and stores it in the owner.
 * Every later callback is forwarded to that shared active listener, and drop clears it. With no
 * active listener, drags are rejected and drops are completed as failed.
 */
package app.table;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.util.HashMap;
import java.util.Map;

/**
 * A DropTargetListener implementation that forwards events to listeners
 * registered per DataFlavor. The listener whose flavor matches the current
 * transferable handles the drop.
 */
final class ListenerDropTarget implements DropTargetListener
{
    private final Map listeners;
    private final DropTargetSupport owner;

    ListenerDropTarget(DropTargetSupport owner)
    {
        this.owner = owner;
        this.listeners = new HashMap();
    }

    /**
     * Passing a null listener removes the entry for that flavor, and a second call for the same
     * flavor replaces the first listener.
     */
    public void putListener(DataFlavor flavor, DropTargetListener l)
    {
        if(l != null)
            listeners.put(flavor, l);
        else listeners.remove(flavor);
    }

    public void clearListeners()
    {
        listeners.clear();
    }

    public void dragEnter(DropTargetDragEvent event)
    {
        // dragExit leaves the active listener set and only drop clears it, so a later dragEnter
        // reuses that listener without searching again.
        if(DropTargetSupport.getActiveListener(owner) == null)
            DropTargetSupport.setActiveListener(owner, findListener(event));
        if(DropTargetSupport.getActiveListener(owner) != null)
            DropTargetSupport.getActiveListener(owner).dragEnter(event);
        else event.rejectDrag();
    }

    public void dragExit(DropTargetEvent event)
    {
        if(DropTargetSupport.getActiveListener(owner) != null)
            DropTargetSupport.getActiveListener(owner).dragExit(event);
    }

    public void dragOver(DropTargetDragEvent event)
    {
        if(DropTargetSupport.getActiveListener(owner) != null)
            DropTargetSupport.getActiveListener(owner).dragOver(event);
    }

    public void drop(DropTargetDropEvent event)
    {
        // The active listener is cleared only after it has handled the drop, so the next drag
        // searches afresh. With no active listener, the drop is reported as failed.
        if(DropTargetSupport.getActiveListener(owner) != null)
        {
            DropTargetSupport.getActiveListener(owner).drop(event);
            DropTargetSupport.setActiveListener(owner, null);
        }
        else event.dropComplete(false);
    }

    public void dropActionChanged(DropTargetDragEvent event)
    {
        if(DropTargetSupport.getActiveListener(owner) != null)
            DropTargetSupport.getActiveListener(owner).dropActionChanged(event);
        else event.rejectDrag();
    }

    // the owner's two preferred flavors are tried before the event's own flavors
    private DropTargetListener findListener(DropTargetDragEvent event)
    {
        // The first match wins. The primary flavor is tried first, then the secondary one, each
        // only if the owner's filter accepts the event and a listener is registered for it. After
        // that the event's own flavors are tried in their listed order, and the result is null if
        // none of them has a listener.
        if(DropTargetSupport.getPrimaryFlavorFilter(owner).accepts(event))
        {
            DropTargetListener listener = listenerFor(DropTargetSupport.getPrimaryFlavor());
            if(listener != null)
                return listener;
        }
        if(DropTargetSupport.getSecondaryFlavorFilter(owner).accepts(event))
        {
            DropTargetListener listener = listenerFor(DropTargetSupport.getSecondaryFlavor());
            if(listener != null)
                return listener;
        }
        DataFlavor[] currentFlavors = event.getCurrentDataFlavors();
        for(int i = 0; i < currentFlavors.length; ++i)
        {
            DropTargetListener listener = listenerFor(currentFlavors[i]);
            if(listener != null)
                return listener;
        }
        return null;
    }

    private DropTargetListener listenerFor(DataFlavor flavor)
    {
        return (DropTargetListener) listeners.get(flavor);
    }
}

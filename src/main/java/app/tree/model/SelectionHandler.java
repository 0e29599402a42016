/*
 * Handles TreeView events of types 6 and 4. Type 6 records in firstPass whether the event's port
 * is blocked. Type 4 on an unblocked port updates its style. A ToggleStyle becomes active when the
 * port is hidden. For a CompositeStyle, child 0 is selected and deactivated when the port is
 * reversed; otherwise child 1 is selected and activated.
 */
package app.tree.model;

import app.reflect.Port;
import app.tree.CompositeStyle;
import app.tree.DiagramNode;
import app.tree.Style;

public class SelectionHandler implements TreeEventListener {
    /**
     * Starts true and is overwritten by every type 6 event.
     */
    boolean firstPass = true;
    boolean expanded;

    public boolean isExpanded() {
        return this.expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void onEvent(TreeEvent event) {
        TreeView view = (TreeView)event.getSource();
        if (event.getType() == 6) {
            this.firstPass = view.isBlocked((Port)event.getNode());
        }

        if (event.getType() == 4) {
            Port port = (Port)event.getNode();
            // Assumes the port's node is a DiagramNode.
            Style style = ((DiagramNode)port.getNode()).styleOf(port);
            if (!view.isBlocked(port)) {
                if (style instanceof ToggleStyle) {
                    ((ToggleStyle)style).setActive(view.isHidden(port));
                } else if (style instanceof CompositeStyle) {
                    CompositeStyle cstyle = (CompositeStyle)style;
                    // The enabled state is read before select so it can be put back afterwards
                    // when expanded is true.
                    boolean enabled = cstyle.isEnabled();
                    Style child;
                    if (view.isReversed(port)) {
                        child = cstyle.getChild(0);
                        cstyle.select(child);
                        if (this.isExpanded()) {
                            cstyle.setEnabled(enabled);
                        }

                        if (child instanceof ToggleStyle) {
                            ((ToggleStyle)child).setActive(false);
                        }
                    } else {
                        child = cstyle.getChild(1);
                        cstyle.select(child);
                        if (this.isExpanded()) {
                            cstyle.setEnabled(enabled);
                        }

                        if (!this.firstPass) {
                            // Except on a first pass, child 1 is moved to child 0's coordinates
                            // before it becomes active.
                            child.setOffset(cstyle.getChild(0).getX(), cstyle.getChild(0).getY());
                        }

                        if (child instanceof ToggleStyle) {
                            ((ToggleStyle)child).setActive(true);
                        }
                    }
                }
            }
        }

    }
}

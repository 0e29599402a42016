/*
 * A port of a GraphNode, its owner; it can be selected.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.GraphicsDevice;

public class Port {
    private final GraphNode owner;
    private boolean selected;

    public Port(GraphNode owner) {
        this.owner = owner;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    static GraphNode getOwner(Port port) {
        return port.owner;
    }

    // A selected port is drawn selected except when printing.
    static boolean isPaintedSelected(Port port, Graphics2D g) {
        return port.selected
                && g.getDeviceConfiguration().getDevice().getType() != GraphicsDevice.TYPE_PRINTER;
    }
}

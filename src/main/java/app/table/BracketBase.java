/*
 * Port handle that marks the port range firstCoord to secondCoord with a bracket; subclasses
 * measure and paint the bracket and hand out its Handle.
 */
package app.table;

import b.geom.Position;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

public abstract class BracketBase extends PortHandle {
    protected double firstCoord;
    protected double secondCoord;

    public BracketBase(byte direction, byte side, Position location, double min, double max,
                       Object userObject, double zoom, double portMin, double portMax) {
        super(direction, side, location, min, max, userObject, zoom);
        firstCoord = portMin;
        secondCoord = portMax;
    }

    public abstract Handle createHandle(Rectangle2D bounds);

    public abstract Rectangle getBoundsFor(Rectangle2D bounds);

    public abstract void paintBracket(Graphics2D g, Rectangle2D bounds);
}

/*
 * Adapts a class-keyed map of service objects into a port painter, an intersection test and a
 * contains test that all draw on one realizer. The constructor builds that realizer from the map,
 * installing a default nI instance if the map lacks one. It also records which of the
 * NodeContainsTest, NodeIntersectionTest and NodePainter services are present. Each operation then
 * wraps the realizer for the given port through configure and delegates to it, or throws
 * IllegalStateException when its service was absent.
 */
package app.table;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.Map;

/**
 * Wraps a set of service objects into a port specific configuration delegate
 * that implements painting, intersection and contains tests.
 * Each operation is only available if the corresponding service object is
 * present in the map given to the constructor.
 */
public class PortConfigurationAdapter implements PortPainter, PortIntersectionTest, PortContainsTest
{
    private static final String TEMPORARY_KEY = "y.view.PortConfigurationAdapter.TEMPORARY";
    private static final String PORT_KEY = "y.view.PortConfigurationAdapter.PORT";
    /**
     * Shared template for every adapter, placed at 0,0 with null colors and no items. It is built
     * once at class initialization, before any constructor runs.
     */
    private static final Realizer DEFAULT_PAINTER = createDefaultPainter();
    private final Realizer realizer;
    private final boolean hasContainsTest;
    private final boolean hasIntersectionTest;
    private final boolean hasPainter;
    private boolean editable;

    /**
     * Creates a new configuration delegate using the given map.
     * @param lookup a map used to obtain service delegates.
     * It maps class objects to service objects. If one of the tested service
     * types is not present in this map, its corresponding functionality is not
     * available in the created configuration adapter.
     */
    public PortConfigurationAdapter(Map lookup)
    {
        // createRealizer may put into the caller's map, so lookup must support put. The flags
        // below are read after that and never updated, so later changes to the map do not switch
        // operations on or off.
        this.realizer = createRealizer(lookup);
        hasContainsTest = isInstanceOf(NodeContainsTest.class, lookup);
        hasIntersectionTest = isInstanceOf(NodeIntersectionTest.class, lookup);
        hasPainter = isInstanceOf(NodePainter.class, lookup);
    }
    
    /**
     * Returns whether or not this adapter produces a state that indicates edition.
     * @return <code>true</code> if selected ports are painted in their selected state; otherwise, <code>false</code>.
     * @see #setEditable(boolean)
     */
    public boolean isEditable()
    {
        return editable;
    }
    
    /**
     * Specifies whether or not the produced painter state should indicate edition.
     * @param editable <code>true</code> to mimic the editing state.
     * @see #isEditable()
     */
    public void setEditable(final boolean editable)
    {
        this.editable = editable;
    }
    
    public boolean hitTest(Port port, double x, double y) {
        if(hasContainsTest){
            return createPainter(port).contains(x, y);
        }
        throw new IllegalStateException("No ContainsTest implementation");
    }

    public void paint(Port port, Graphics2D gfx) {
        if(hasPainter){
            Realizer painter = createPainter(port);
            // Overrides the selection set in configure. In editable mode, the port's
            // painted-selected state for this graphics context decides; otherwise the port is
            // never drawn selected.
            painter.setSelected(isEditable() && Port.isPaintedSelected(port, gfx));
            painter.paint(gfx);
        }else{
            throw new IllegalStateException("No Painter implementation.");
        }
    }

    public boolean intersects(Port port, double x1, double y1, double x2, double y2, Point2D anchor) {
        if(hasIntersectionTest){
            // Each call builds a new PropertyRealizer for this port in configure, and the adapter
            // keeps no per-port state between calls.
            Realizer painter = createPainter(port);
            return painter.findIntersection(x1,y1,x2,y2,anchor);
        }
        throw new IllegalStateException("No IntersectionTest implementation.");
    }

    /**
     * Returns the fill color of the enclosed realizer.
     */
    public Color getFillColor()
    {
        // The color and line type accessors act on the one realizer that configure wraps for every
        // port.
        return realizer.getFillColor();
    }

    /**
     * Sets the fill color.
     */
    public void setFillColor(Color color)
    {
        realizer.setFillColor(color);
    }

    /**
     * Returns the line color of the enclosed realizer.
     */
    public Color getLineColor()
    {
        return realizer.getLineColor();
    }

    /**
     * Sets the line color.
     */
    public void setLineColor(Color color)
    {
        realizer.setLineColor(color);
    }

    /**
     * Returns the text color of the enclosed realizer.
     */
    public Color getTextColor()
    {
        return realizer.getTextColor();
    }

    /**
     * Sets the text color.
     */
    public void setTextColor(Color color)
    {
        realizer.setTextColor(color);
    }

    /**
     * Returns the line type of the enclosed realizer.
     */
    public LineType getLineType()
    {
        return realizer.getLineType();
    }

    /**
     * Sets the line type.
     */
    public void setLineType(LineType type)
    {
        realizer.setLineType(type);
    }

    //helper for painting methods
    protected Realizer configure(Realizer toConfigure, Port forPort){
        // The port is stored under PORT_KEY and its owner is set on the wrapper. Selection shows
        // only when editable is on, which stays false until setEditable(true) is called.
        PropertyRealizer p = new PropertyRealizer(toConfigure);
        //save port information
        p.setProperty(PORT_KEY, forPort);
        p.setOwner(Port.getOwner(forPort));
        p.setSelected(isEditable() && forPort.isSelected());
        return p;
    }

    //internal helper for creating a configuration painter for the given port
    private Realizer createPainter(Port port){
        return configure(realizer, port);
    }

    //helper that creates a default painter without colors and items
    private static Realizer createDefaultPainter(){
        PropertyRealizer p = new PropertyRealizer();
        p.setLocation(0.0, 0.0);
        p.setFillColor(null);
        p.setLineColor(null);
        p.setTextColor(null);
        int pc = p.itemCount();
        // Removes the first item and re-reads the count on each pass until none remain.
        while(pc > 0) {
            p.removeItem(p.getItem(0));
            pc = p.itemCount();
        }
        return p;
    }

    //internal helper that creates a realizer based on the given settings
    private static Realizer createRealizer(Map lookup){
        // isInstanceOf is false both for a missing key and for a value of another type, so either
        // case gets a DefaultNIImpl, which replaces any such value in the map.
        if(!isInstanceOf(nI.class, lookup)){
            //install a default instance if none is present
            lookup.put(nI.class, new DefaultNIImpl());
        }
        PropertyRealizer p = new PropertyRealizer(DEFAULT_PAINTER);
        RealizerConfigurator.install(p, TEMPORARY_KEY, lookup);
        return p;
    }

    //helper that tests whether the mapped instance is of the given type
    private static boolean isInstanceOf(Class type, Map lookup){
        // Class.isInstance returns false for null, so an absent key counts as missing.
        return type.isInstance(lookup.get(type));
    }
}

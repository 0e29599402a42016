/*
 * Builds diagram cells and port styles. createCell lets NodeFactory make the cell, then copies
 * labels from any Node source. From a DiagramNode source it also copies attributes, decorations,
 * id and bounds. joinNodes gives a cell a port styled by a composite of copies of the normal and
 * selected styles. The selected copy is chosen when the source is a Node. The defaults come from
 * initStyles and can be replaced with the setters.
 */
package app.tree.model;

import app.reflect.Label;
import app.reflect.Node;
import app.reflect.Port;
import app.tree.CompositeStyle;
import app.tree.DiagramNode;
import app.tree.NodeAttribute;
import app.tree.NodeDecoration;
import app.tree.NodeFactory;
import app.tree.Style;

import java.awt.Color;
import java.util.Iterator;

public class DiagramFactory extends NodeFactory {
    private Style normalStyle;
    private Style selectedStyle;
    /**
     * Decides whether createCombinedStyle returns the composite itself or the result of its
     * build().
     */
    private boolean mirrored;

    public DiagramFactory() {
        this.initStyles();
    }

    public Node createCell(Object source) {
        // Assumes the superclass returns a DiagramNode; any other type fails the cast.
        DiagramNode cell = (DiagramNode)super.createCell(source);
        this.copyCellContents(cell, source);
        return cell;
    }

    protected void copyCellContents(DiagramNode cell, Object source) {
        Iterator it;
        // Labels come from any Node source, while attributes, decorations, id and bounds come only
        // from a DiagramNode source.
        if (source instanceof Node) {
            it = ((Node)source).getLabels();

            while(it.hasNext()) {
                cell.addLabel((Label)it.next());
            }
        }

        if (source instanceof DiagramNode) {
            DiagramNode src = (DiagramNode)source;
            it = src.getAttributes();

            while(it.hasNext()) {
                cell.addAttribute((NodeAttribute)it.next());
            }

            it = src.getDecorations();

            while(it.hasNext()) {
                cell.addDecoration((NodeDecoration)it.next());
            }

            cell.setId(src.getId());
            cell.setBounds(src.getBounds());
        }

    }

    public Port joinNodes(Node node, Object src) {
        DiagramNode cell = (DiagramNode)node;
        // A new composite is made on every call, so ports do not share one composite.
        Style style = this.createCombinedStyle(src);
        return cell.join(style);
    }

    public Style createCombinedStyle(Object src) {
        CompositeStyle result = new DefaultCompositeStyle();
        // copy() is called on each default, so the factory's own style objects are not added to
        // the composite directly.
        Style normal = this.getNormalStyle().copy();
        result.add(normal);
        Style selected = this.getSelectedStyle().copy();
        result.add(selected);
        result.select(src instanceof Node ? selected : normal);
        // Mirrored: the composite itself is returned; otherwise the style produced by build().
        return this.mirrored ? result : result.build();
    }

    /**
     * The two defaults match in size 100 by 60, fill and shape code, and differ only in the
     * movable flag. The constructor calls this method.
     */
    void initStyles() {
        ShapeStyle normal = new ShapeStyle();
        normal.setSize(100.0, 60.0);
        normal.setFill(new Color(248, 236, 201));
        normal.setShape((byte)6);
        normal.setMovable(false);
        this.normalStyle = normal;
        ShapeStyle selected = new ShapeStyle();
        selected.setSize(100.0, 60.0);
        selected.setFill(new Color(248, 236, 201));
        selected.setShape((byte)6);
        selected.setMovable(true);
        this.selectedStyle = selected;
    }

    public void setNormalStyle(Style style) {
        this.normalStyle = style;
    }

    public void setSelectedStyle(Style style) {
        this.selectedStyle = style;
    }

    public Style getNormalStyle() {
        return this.normalStyle;
    }

    public Style getSelectedStyle() {
        return this.selectedStyle;
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    public boolean isMirrored() {
        return this.mirrored;
    }
}

/*
 * The line style of a realizer: its stroke width.
 */
package app.table;

public final class LineType {
    public static final LineType PLAIN = new LineType(1);
    public static final LineType THICK = new LineType(3);

    private final float width;

    private LineType(float width) {
        this.width = width;
    }

    public float getWidth() {
        return width;
    }
}

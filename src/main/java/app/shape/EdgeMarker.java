/*
 * The mark drawn at an end of an edge.
 */
package app.shape;

public class EdgeMarker {
    public static final EdgeMarker STANDARD = new EdgeMarker("standard");

    private final String name;

    public EdgeMarker(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}

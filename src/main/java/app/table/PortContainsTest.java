/*
 * Answers whether a point lies on a port.
 */
package app.table;

public interface PortContainsTest {
    boolean hitTest(Port port, double x, double y);
}

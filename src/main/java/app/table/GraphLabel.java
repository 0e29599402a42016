/*
 * A label shown by a realizer; GraphEvent counts it as a label change.
 */
package app.table;

public class GraphLabel extends Label {
}

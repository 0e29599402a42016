/*
 * A label of a graph element.
 */
package app.table;

public class Label {
}

/*
 * The source of a GraphEvent.
 */
package app.table;

public interface GraphOwner {
}

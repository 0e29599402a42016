/*
 * Type of the ignored argument of TreeModelDispatcher's package constructor.
 */
package app.tree.model;

final class Marker {
}

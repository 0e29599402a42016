/*
 * The nI instance installed when a configuration map has none.
 */
package app.table;

class DefaultNIImpl implements nI {
}

/*
 * The default bend handler style.
 */
package app.table;

class DefaultBendHandler implements BendHandler {
}

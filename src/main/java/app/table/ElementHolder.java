/*
 * Mutable pair of a string and a Swing text Element, with no behavior.
 */
package app.table;

import javax.swing.text.Element;

final class ElementHolder 
{
    String text;
    Element element;
}

/*
 * Callback interface taking one Node per call to visit.
 */
package app.tree.model;

import app.reflect.Node;

interface NodeVisitor {
    void visit(Node node);
}

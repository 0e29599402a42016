/*
 * TreeWalker that moves over edges from a target port and maps each edge's source port through the
 * view's lookup. moveNext sets port and valid. It descends into a peer that has edges and is not
 * hidden, keeping the current edge in nextEdge so it can resume. It stops when there is no edge
 * and nextEdge is the sentinel.
 */
package app.tree.model;

import app.reflect.Edge;
import app.reflect.Port;

final class PathIterator extends TreeWalker {
    private final TreeView view;

    PathIterator(TreeView view, Port target) {
        super(view, target);
        this.view = view;
        // The starting edge is set only after the superclass constructor has run.
        this.edge = this.findStart(target);
    }

    Edge findStart(Port port) {
        return port.getEdge();
    }

    Edge advance(Edge current) {
        return current.getOpposite();
    }

    void moveNext() {
        while(true) {
            if (this.edge == null) {
                // No current edge: resume from the saved edge unless it is the sentinel, in which
                // case iteration ends with port cleared and valid false.
                if (this.nextEdge != this.sentinel) {
                    this.edge = this.nextEdge;
                    // Before the saved edge is stepped, the next resume point is taken from its
                    // target port's nextSibling().
                    this.nextEdge = this.edge.getTargetPort().nextSibling();
                    this.edge = this.advance(this.edge);
                    continue;
                }

                this.port = null;
                this.valid = false;
                return;
            }

            Port peer = this.edge.getSourcePort();
            this.port = (Port)TreeView.lookup(this.view).get(peer);
            this.valid = true;
            // A peer with edges and a visible port is descended into; only one resume point is
            // kept in nextEdge.
            if (peer.getDegree() > 0 && !this.view.isHidden(this.port)) {
                this.nextEdge = this.edge;
                this.edge = this.findStart(peer);
                return;
            }

            this.edge = this.advance(this.edge);
            return;
        }
    }
}

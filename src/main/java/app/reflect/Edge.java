/*
 * A directed edge from a source port to a target port; getOpposite is the next edge ending at the
 * same target port.
 */
package app.reflect;

public class Edge {
    private Port sourcePort;
    private Port targetPort;
    Edge nextIn;

    public Edge(Port source, Port target) {
        connect(source, target);
    }

    // Moves the edge's ends: it leaves its old ports and is appended to the new target's edges.
    public void connect(Port source, Port target) {
        if (targetPort != null) {
            Edge prev = null;
            for (Edge e = targetPort.firstIn; e != this; e = e.nextIn) {
                prev = e;
            }
            if (prev == null) {
                targetPort.firstIn = nextIn;
            } else {
                prev.nextIn = nextIn;
            }
            nextIn = null;
        }
        if (sourcePort != null && sourcePort.out == this) {
            sourcePort.out = null;
        }
        sourcePort = source;
        targetPort = target;
        source.out = this;
        if (target.firstIn == null) {
            target.firstIn = this;
        } else {
            Edge last = target.firstIn;
            while (last.nextIn != null) {
                last = last.nextIn;
            }
            last.nextIn = this;
        }
    }

    public Node getSource() {
        return sourcePort.getNode();
    }

    public Port getSourcePort() {
        return sourcePort;
    }

    public Port getTargetPort() {
        return targetPort;
    }

    public Edge getOpposite() {
        return nextIn;
    }
}

/*
 * Forwards graph changes of type 5 to GraphMonitor.update, but only when the change's data equals
 * the monitored target's item. All other events are ignored.
 */
package app.table;

import b.graph.GraphChange;
import b.graph.GraphListener;

class GraphChangeListener implements GraphListener {
    private final GraphMonitor owner;

    GraphChangeListener(GraphMonitor owner) {
        this.owner = owner;
    }

    public void onGraphEvent(GraphChange event) {
        if (event.getType() == 5) {
            if (event.getData().equals(GraphMonitor.getTarget(owner).getItem())) {
                GraphMonitor.update(owner);
            }
        }
    }
}

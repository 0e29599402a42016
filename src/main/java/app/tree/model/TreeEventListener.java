/*
 * Single callback through which tree events reach listeners such as the dispatcher and the
 * selection handler.
 */
package app.tree.model;

import java.util.EventListener;

public interface TreeEventListener extends EventListener {
    void onEvent(TreeEvent event);
}

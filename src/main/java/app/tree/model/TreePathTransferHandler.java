/*
 * Exports a JTree's selected paths as a TreePathTransferable.
 */
package app.tree.model;

import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.TransferHandler;

public class TreePathTransferHandler extends TransferHandler {
    /**
     * Only copying is offered, so a drag from the tree never moves paths.
     */
    public int getSourceActions(JComponent c) {
        return COPY;
    }

    protected Transferable createTransferable(JComponent c) {
        // The cast requires the handler to be installed on a JTree; the selection is null when
        // nothing is selected.
        return new TreePathTransferable(((JTree) c).getSelectionPaths());
    }
}

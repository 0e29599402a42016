/*
 * Carries an array of TreePath objects through a Transferable with a single flavor for local
 * object references of class TreePath[].
 */
package app.tree.model;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import javax.swing.tree.TreePath;

class TreePathTransferable implements Transferable {
    private TreePath[] paths;
    /**
     * Set once in the static block; it stays null if the flavor cannot be created.
     */
    static DataFlavor localFlavor = null;

    TreePathTransferable(TreePath[] paths) {
        this.paths = paths;
    }

    public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[]{localFlavor};
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return localFlavor.equals(flavor);
    }

    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
        if (localFlavor.equals(flavor)) {
            // Returns the stored array itself, not a copy.
            return this.paths;
        } else {
            throw new UnsupportedFlavorException(flavor);
        }
    }

    static {
        try {
            // The well-known local-object MIME type lets the data pass by reference inside the
            // same JVM only.
            localFlavor = new DataFlavor("application/x-java-jvm-local-objectref; class=\"" + (new TreePath[0]).getClass().getName() + "\"");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }
}

/*
 * Listens to list model changes and calls the enclosing dialog's U() method. Every addition
 * triggers the call. A removal triggers it only when the source is a documentation URL model that
 * now holds no URLs. In-place content changes are ignored.
 */
package com.intellij.webcore.libraries.ui;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

class EditLibraryDialog$3 implements ListDataListener {
    final EditLibraryDialog this$0;

    EditLibraryDialog$3(final EditLibraryDialog this$0) {
        this.this$0 = this$0;
    }

    public void intervalAdded(final ListDataEvent listDataEvent) {
        this.this$0.U();
    }

    public void intervalRemoved(final ListDataEvent listDataEvent) {
        // A removal from any other kind of model never calls U().
        final Object source = listDataEvent.getSource();
        // Only react once the documentation URL list has become empty
        if (source instanceof EditLibraryDialog.MyDocUrlListModel && ((EditLibraryDialog.MyDocUrlListModel)source).getDocUrls().length == 0) {
            this.this$0.U();
        }
    }

    /**
     * Changing existing entries makes no call to U().
     */
    public void contentsChanged(final ListDataEvent listDataEvent) {
    }
}

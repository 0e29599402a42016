/*
 * Passes any action button press on to the enclosing dialog's y() method.
 */
package com.intellij.webcore.libraries.ui;

import com.intellij.ui.AnActionButton;
import com.intellij.ui.AnActionButtonRunnable;

class EditLibraryDialog$1 implements AnActionButtonRunnable {
    final EditLibraryDialog this$0;

    EditLibraryDialog$1(final EditLibraryDialog this$0) {
        this.this$0 = this$0;
    }

    /**
     * The pressed button is not used, so every button sharing this runnable makes the same call.
     */
    public void run(final AnActionButton anActionButton) {
        this.this$0.y();
    }
}

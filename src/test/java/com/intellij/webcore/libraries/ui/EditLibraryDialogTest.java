/*
 * Checks the dialog's URL list: the add button appends the field's text, skips blank text and
 * clears the field, and OK and remove stay enabled only while some URL remains.
 */
package com.intellij.webcore.libraries.ui;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class EditLibraryDialogTest {
    @Test
    void urlsAreAddedByTheActionButtonAndRemovedUntilNoneAreLeft() {
        EditLibraryDialog dialog = new EditLibraryDialog(null);
        assertFalse(dialog.okButton.isEnabled());
        dialog.urlField.setText("file:///docs/a");
        dialog.addButton.doClick();
        // Whitespace-only text must be ignored, so two URLs result from three clicks.
        dialog.urlField.setText("  ");
        dialog.addButton.doClick();
        dialog.urlField.setText("file:///docs/b");
        dialog.addButton.doClick();
        assertArrayEquals(new String[]{"file:///docs/a", "file:///docs/b"}, dialog.getDocUrls());
        assertEquals("", dialog.urlField.getText());
        assertTrue(dialog.okButton.isEnabled() && dialog.removeButton.isEnabled());

        // Removal acts on the selection, so index 0 is selected before each click; after the first
        // removal the "b" URL moves to index 0.
        dialog.list.setSelectedIndex(0);
        dialog.removeButton.doClick();
        assertArrayEquals(new String[]{"file:///docs/b"}, dialog.getDocUrls());
        assertTrue(dialog.okButton.isEnabled());
        dialog.list.setSelectedIndex(0);
        dialog.removeButton.doClick();
        assertEquals(0, dialog.getDocUrls().length);
        assertFalse(dialog.okButton.isEnabled() || dialog.removeButton.isEnabled());
        dialog.dispose();
    }
}

/*
 * Dialog editing a library's documentation URLs: a URL typed in the field is added by the action
 * button, the selected one removed, and OK is enabled only while URLs are listed.
 */
package com.intellij.webcore.libraries.ui;

import com.intellij.ui.AnActionButton;
import com.intellij.ui.AnActionButtonRunnable;
import java.awt.BorderLayout;
import java.awt.Frame;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public class EditLibraryDialog extends JDialog {
    final MyDocUrlListModel model = new MyDocUrlListModel();
    final JList list = new JList(model);
    final JTextField urlField = new JTextField(30);
    /*
     * Passes any action button press on to the dialog's addDocUrl() method.
     */
    final AnActionButton addButton = new AnActionButton("Add", new AnActionButtonRunnable() {
        /**
         * The pressed button is not used, so every button sharing this runnable makes the same call.
         */
        public void run(final AnActionButton anActionButton) {
            addDocUrl();
        }
    });
    final JButton removeButton = new JButton("Remove");
    final JButton okButton = new JButton("OK");

    public EditLibraryDialog(Frame owner) {
        super(owner, "Documentation URLs", true);
        /*
         * Listens to list model changes and calls the dialog's updateButtons() method. Every
         * addition triggers the call. A removal triggers it only when the source is a documentation
         * URL model that now holds no URLs. In-place content changes are ignored.
         */
        model.addListDataListener(new ListDataListener() {
            public void intervalAdded(final ListDataEvent listDataEvent) {
                updateButtons();
            }

            public void intervalRemoved(final ListDataEvent listDataEvent) {
                // A removal from any other kind of model never calls updateButtons().
                final Object source = listDataEvent.getSource();
                // Only react once the documentation URL list has become empty
                if (source instanceof EditLibraryDialog.MyDocUrlListModel && ((EditLibraryDialog.MyDocUrlListModel)source).getDocUrls().length == 0) {
                    updateButtons();
                }
            }

            /**
             * Changing existing entries makes no call to updateButtons().
             */
            public void contentsChanged(final ListDataEvent listDataEvent) {
            }
        });
        removeButton.addActionListener(e -> {
            int i = list.getSelectedIndex();
            if (i >= 0)
                model.remove(i);
        });
        okButton.addActionListener(e -> dispose());
        JPanel top = new JPanel(new BorderLayout());
        top.add(urlField, BorderLayout.CENTER);
        top.add(addButton, BorderLayout.EAST);
        JPanel bottom = new JPanel();
        bottom.add(removeButton);
        bottom.add(okButton);
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
        pack();
        updateButtons();
    }

    public String[] getDocUrls() {
        return model.getDocUrls();
    }

    void addDocUrl() {
        String url = urlField.getText().trim();
        if (url.length() > 0)
            model.addElement(url);
        urlField.setText("");
    }

    void updateButtons() {
        boolean listed = model.getSize() > 0;
        removeButton.setEnabled(listed);
        okButton.setEnabled(listed);
    }

    static class MyDocUrlListModel extends DefaultListModel {
        String[] getDocUrls() {
            String[] urls = new String[size()];
            copyInto(urls);
            return urls;
        }
    }
}

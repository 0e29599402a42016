/*
 * Dialog editing a library's documentation URLs: a URL typed in the field is added by the action
 * button, the selected one removed, and OK is enabled only while URLs are listed.
 */
package com.intellij.webcore.libraries.ui;

import com.intellij.ui.AnActionButton;
import java.awt.BorderLayout;
import java.awt.Frame;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class EditLibraryDialog extends JDialog {
    final MyDocUrlListModel model = new MyDocUrlListModel();
    final JList list = new JList(model);
    final JTextField urlField = new JTextField(30);
    final AnActionButton addButton = new AnActionButton("Add", new EditLibraryDialog$1(this));
    final JButton removeButton = new JButton("Remove");
    final JButton okButton = new JButton("OK");

    public EditLibraryDialog(Frame owner) {
        super(owner, "Documentation URLs", true);
        model.addListDataListener(new EditLibraryDialog$3(this));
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
        U();
    }

    public String[] getDocUrls() {
        return model.getDocUrls();
    }

    void y() {
        String url = urlField.getText().trim();
        if (url.length() > 0)
            model.addElement(url);
        urlField.setText("");
    }

    void U() {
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

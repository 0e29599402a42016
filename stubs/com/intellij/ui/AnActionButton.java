/*
 * Stand-in for the IDE platform's AnActionButton, written for this project: a button that runs
 * its runnable with itself when pressed.
 */
package com.intellij.ui;

import javax.swing.JButton;

public class AnActionButton extends JButton {
    public AnActionButton(String text, AnActionButtonRunnable runnable) {
        super(text);
        addActionListener(e -> runnable.run(this));
    }
}

/*
 * Stand-in for the IDE platform's AnActionButtonRunnable, written for this project: the action
 * an AnActionButton runs when pressed.
 */
package com.intellij.ui;

public interface AnActionButtonRunnable {
    void run(AnActionButton button);
}

/*
 * Builds a modeless about dialog over either a Frame or a Dialog owner. Both constructors title it
 * "About " plus the owner's title through the message catalogue. Then initUI lays out the owner's
 * title and the version in a centred label, above a button row whose OK button hides the dialog.
 */
package com.telberen.mathflow.sdk.editor;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import webeq3.resources.Messages;
import webeq3.util.MathFlowStandardButton;
import webeq3.util.VersionInfo;

/**
 * About box of the editor windows: the owner's title and the version, and a button that hides it.
 */
public class SimpleEditorAboutBox extends JDialog {
    public SimpleEditorAboutBox(Frame owner) {
        // owner.getTitle() is called before the dialog exists, so a null owner throws
        // NullPointerException here.
        super(owner, Messages.getString("About {0}", owner.getTitle()));
        initUI(owner.getTitle());
    }

    public SimpleEditorAboutBox(Dialog owner) {
        super(owner, Messages.getString("About {0}", owner.getTitle()));
        initUI(owner.getTitle());
    }

    private void initUI(String title) {
        JButton okButton = new MathFlowStandardButton(Messages.getString("OK"));
        // The box is only hidden, not disposed, so it stays tied to its owner and can be shown
        // again.
        okButton.addActionListener(e -> setVisible(false));
        JPanel buttonPanel = new JPanel();
        buttonPanel.add(okButton);

        // An owner titled "Editor" gives the label "Editor " followed by the version string.
        getContentPane().add(new JLabel(title + " " + VersionInfo.getVersion(), JLabel.CENTER), BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        // pack sizes the dialog to the label and the button row; without it the dialog would open
        // at zero size.
        pack();
    }
}

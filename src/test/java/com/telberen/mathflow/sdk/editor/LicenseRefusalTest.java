/*
 * Checks that each of the three ways to open an editor window throws LicenseException from its
 * constructor, with code 0 and a "could not be checked out" message. The three ways are a dialog
 * over a Frame, a dialog over a Dialog, and a stand-alone frame. The tests rely on the licence
 * server in use answering every checkout with a refusal.
 */
package com.telberen.mathflow.sdk.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;
import java.awt.Frame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import com.telberen.mathflow.sdk.license.LicenseConstants;
import com.telberen.mathflow.sdk.license.LicenseException;

/** The licence server's stand-in refuses every checkout, so each editor window stops in its constructor. */
class LicenseRefusalTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own frame, and disposeHost
     * frees it afterwards.
     */
    private final Frame hostFrame = new Frame("host");

    @AfterEach
    void disposeHost() {
        hostFrame.dispose();
    }

    private static void assertRefused(Executable openEditor) {
        LicenseException e = assertThrows(LicenseException.class, openEditor);
        // matches needs the whole message to fit, so it must end in exactly one newline, as in
        // "The license for X could not be checked out\n". The second argument prints the actual
        // message on failure.
        assertTrue(e.getMessage().matches("The license for .+ could not be checked out\n"), e.getMessage());
        // LicenseException documents code 0 for a licence that is invalid or could not be checked
        // out.
        assertEquals(0, e.getCode());
    }

    @Test
    void dialogOverFrameIsRefused() {
        assertRefused(() -> new SimpleEditorDialog(hostFrame, null, "host", LicenseConstants.NETWORK_LICENSE));
    }

    @Test
    void dialogOverDialogIsRefused() {
        // This Dialog is owned by hostFrame, so disposing the frame after the test disposes it
        // too.
        Dialog hostDialog = new Dialog(hostFrame);
        assertRefused(() -> new SimpleEditorDialog(hostDialog, null, "host", LicenseConstants.NETWORK_LICENSE));
    }

    @Test
    void frameIsRefused() {
        assertRefused(() -> new SimpleEditorFrame(null, "host", LicenseConstants.NETWORK_LICENSE));
    }
}

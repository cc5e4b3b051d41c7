import javax.swing.JFrame;

import com.telberen.mathflow.sdk.editor.SimpleEditorDialog;
import com.telberen.mathflow.sdk.license.LicenseConstants;
import com.telberen.mathflow.sdk.license.LicenseException;

/** A host program: it opens the equation editor over its own frame and reads the result when it closes. */
public class EditorExample {
    public static void main(String[] args) {
        JFrame host = new JFrame("Host");
        try {
            // The constructor throws LicenseException when the licence is refused, so no editor
            // window is shown and the lines up to the catch are skipped.
            SimpleEditorDialog editor =
                new SimpleEditorDialog(host, null, "EditorExample", LicenseConstants.NETWORK_LICENSE);
            editor.setMathML("<math><mi>x</mi><mo>+</mo><mn>1</mn></math>");
            editor.setVisible(true);  // modal: returns once the editor is closed
            System.out.println("callbackInfo: " + editor.getCallbackInfo());
            System.out.println(editor.getFormattedMathML(0, 96, 0, "#ffffff", 0));
        } catch (LicenseException e) {
            // print, not println: a refusal message can already end in a newline, as the test's
            // pattern shows, so the code lands on the next line.
            System.out.print("Licence refused: " + e.getMessage());
            System.out.println("code: " + e.getCode());
        } finally {
            // Runs on refusal too, so the host frame is always released.
            host.dispose();
        }
    }
}

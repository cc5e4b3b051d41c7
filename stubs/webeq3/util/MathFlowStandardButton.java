// Stand-in for the equation-editor engine's standard button (package webeq3): a plain button.
package webeq3.util;

import javax.swing.JButton;

public class MathFlowStandardButton extends JButton {
    public MathFlowStandardButton(String text) {
        super(text);
    }
}

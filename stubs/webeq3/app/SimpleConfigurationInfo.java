// Stand-in for the equation-editor engine's configuration (package webeq3): a menu bar is included.
package webeq3.app;

public class SimpleConfigurationInfo {
    public boolean getMenuBarIncluded() {
        return true;
    }
}

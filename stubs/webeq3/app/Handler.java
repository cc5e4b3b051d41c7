// Stand-in for the equation-editor engine's handler (package webeq3): it keeps what it is given.
package webeq3.app;

import java.awt.Window;

public class Handler {
    private Window window;
    private Object parameters;
    private String defaultStatus;

    public void setParameters(Window window, Object parameters) {
        this.window = window;
        this.parameters = parameters;
    }

    public void setDefaultStatus(String defaultStatus) {
        this.defaultStatus = defaultStatus;
    }
}

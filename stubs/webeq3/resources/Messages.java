// Stand-in for the equation-editor engine's message catalogue (package webeq3): the key is the
// English text, and {0} in it is replaced by the argument.
package webeq3.resources;

public class Messages {
    public static String getString(String key) {
        return key;
    }

    public static String getString(String key, Object argument) {
        return key.replace("{0}", String.valueOf(argument));
    }
}

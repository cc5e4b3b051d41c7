// Stand-in for the equation-editor engine's options file (package webeq3): a key=value file at
// the given path.
package webeq3.util;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Properties;

public class OptionsInfo {
    private final File file;
    private final Properties options = new Properties();

    public OptionsInfo(String path) {
        file = new File(path);
    }

    public void readOptions() {
        try (Reader in = new FileReader(file)) {
            options.load(in);
        } catch (IOException e) {
            // no file yet, or none that can be read: no options are stored
        }
    }

    public String getOption(String key) {
        return options.getProperty(key);
    }

    public void setOption(String key, String value) {
        options.setProperty(key, value);
    }

    public void clearOptions() {
        options.clear();
    }

    public boolean writeOptions() {
        try (Writer out = new FileWriter(file)) {
            options.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public File getFile() {
        return file;
    }
}

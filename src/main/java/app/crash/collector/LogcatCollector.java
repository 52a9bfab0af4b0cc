/*
 * Starts an external command built from six decoded arguments when a crash is reported. It passes
 * the process's standard output stream straight to the memory store as a file, and ignores any
 * failure to launch or store it.
 */
package app.crash.collector;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.autostart.util.Strings;
import org.hera.crash.BaseCollector;
import org.hera.crash.HeraStore;

public class LogcatCollector extends BaseCollector {
    @Override
    public void onCrash(HeraStore store, Thread t, Throwable e) {
        List<String> cmdList = new ArrayList<>();
        cmdList.add(Strings.decode(""));
        cmdList.add(Strings.decode(""));
        cmdList.add(Strings.decode(""));
        cmdList.add(Strings.decode(""));
        cmdList.add(Strings.decode(""));
        cmdList.add(Strings.decode(""));
        try {
            // exec takes the array as separate arguments without a shell, so each entry is one
            // argument.
            Process logProcess = Runtime.getRuntime().exec(cmdList.toArray(new String[cmdList.size()]));
            InputStream logStream = logProcess.getInputStream();
            // The stream is handed over as it is, without waiting for the process to exit, so the
            // memory store reads the output itself.
            store.getMemoryStore().putFile(Strings.decode(""), logStream);
        } catch (Throwable e1) {
        }
    }
}

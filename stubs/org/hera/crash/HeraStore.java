// Stand-in for the hera crash SDK's report store interface.
package org.hera.crash;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Declares a crash-report store with an in-memory part, a file part and per-prefix filter
 * strategies.
 */
public interface HeraStore {
    enum FilterStrategy { ANY, BOTH, STACK, REPORT }

    interface MemoryStore {
        byte[] getFile(String name);

        String getValue(String name);

        void putFile(String name, File file) throws FileNotFoundException;

        void putFile(String name, InputStream stream);

        void putFile(String name, String contents);

        void putFile(String name, byte[] contents);

        void putValue(String name, String value);
    }

    interface FileStore {
        void putByCopy(String name, File source) throws IOException;

        File putByFile(String name);

        FileOutputStream putByStream(String name) throws FileNotFoundException;
    }

    FileStore getFileStore();

    MemoryStore getMemoryStore();

    void setFilterStrategy(String fileNamePrefix, FilterStrategy strategy);
}

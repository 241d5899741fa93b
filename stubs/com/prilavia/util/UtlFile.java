// Stand-in for the platform class com.prilavia.util.UtlFile: file helpers.
package com.prilavia.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class UtlFile {
    private UtlFile() {
    }

    /**
     * Copies a stream into a new temporary file (deleted when the JVM exits) and returns the file.
     */
    public static File copyToTempFile(final InputStream is) throws IOException {
        final File file = File.createTempFile("utl", ".tmp");
        file.deleteOnExit();
        Files.copy(is, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return file;
    }
}

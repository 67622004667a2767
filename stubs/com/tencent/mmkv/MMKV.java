// Replacement of MMKV (its native library can't load on the JVM): one string store per id, held in
// memory and written through to a properties file under the app's files dir.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();
    private static File root;
    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (Reader in = new FileReader(file, StandardCharsets.UTF_8)) {
                values.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** Sets the root dir; stores opened under another root are dropped. */
    public static synchronized String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        if (!dir.equals(root)) {
            root = dir;
            INSTANCES.clear();
        }
        return dir.getPath();
    }

    public static synchronized MMKV mmkvWithID(String id) {
        // mmkvWithID before initialize leaves root null, so the file is resolved against the
        // working directory; MMKV itself throws IllegalStateException in that case.
        return INSTANCES.computeIfAbsent(id, i -> new MMKV(new File(root, i)));
    }

    public synchronized boolean encode(String key, String value) {
        values.setProperty(key, value);
        save();
        return true;
    }

    public synchronized String decodeString(String key) {
        return values.getProperty(key);
    }

    public synchronized void removeValueForKey(String key) {
        if (values.remove(key) != null) {
            save();
        }
    }

    private void save() {
        file.getParentFile().mkdirs();
        try (Writer out = new FileWriter(file, StandardCharsets.UTF_8)) {
            values.store(out, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

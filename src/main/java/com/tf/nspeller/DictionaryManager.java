/*
 * Keeps one language.dic file per language in nspeller.home, or .nspeller under the user's home,
 * and copies a missing one from the nspeller.dictionaryUrl location. An existing file is never
 * fetched again.
 */
package com.tf.nspeller;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

class DictionaryManager {

    static DictionaryManager getInstance() {
        return new DictionaryManager();
    }

    boolean isInstalled(String language) {
        return getFile(language).exists();
    }

    void loadDictionary(String language) throws IOException {
        File file = getFile(language);
        if (!file.exists()) {
            // The file name resolves against the base URL, so file:stubs/dictionaries/ with en_US
            // gives file:stubs/dictionaries/en_US.dic.
            InputStream in = new URL(new URL(System.getProperty("nspeller.dictionaryUrl")), file.getName()).openStream();
            try {
                file.getParentFile().mkdirs();
                Files.copy(in, file.toPath());
            } finally {
                in.close();
            }
        }
    }

    private File getFile(String language) {
        String home = System.getProperty("nspeller.home", System.getProperty("user.home") + "/.nspeller");
        return new File(home, language + ".dic");
    }
}

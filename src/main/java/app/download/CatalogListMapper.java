/*
 * Lists what is in a folder for the catalogue load, subfolders included, giving an empty list
 * rather than null.
 */
package app.download;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Loading the catalogue of downloaded files: the files in a folder. */
public final class CatalogListMapper extends Lambda implements Function1 {
    public static final CatalogListMapper INSTANCE = new CatalogListMapper();

    public CatalogListMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object folder) {
        File[] files = ((File) folder).listFiles();
        // listFiles returns null when the path is not a folder or cannot be read; the list
        // returned otherwise is fixed-size.
        return files == null ? new ArrayList<File>() : Arrays.asList(files);
    }
}

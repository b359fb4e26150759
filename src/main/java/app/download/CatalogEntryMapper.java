/*
 * Maps a list of files to their bare names, in the same order, during the catalogue load.
 */
package app.download;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Loading the catalogue of downloaded files: the names of files. */
public final class CatalogEntryMapper extends Lambda implements Function1 {
    public static final CatalogEntryMapper INSTANCE = new CatalogEntryMapper();

    public CatalogEntryMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object files) {
        List<String> names = new ArrayList<>();
        // Only the last path part is kept, so two files of the same name in different folders give
        // that name twice; an empty list gives an empty list.
        for (Object file : (List) files) {
            names.add(((File) file).getName());
        }
        return names;
    }
}

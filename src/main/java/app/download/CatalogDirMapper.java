package app.download;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Loading the catalogue of downloaded files: the files folder's path as a folder. */
public final class CatalogDirMapper extends Lambda implements Function1 {
    public static final CatalogDirMapper INSTANCE = new CatalogDirMapper();

    public CatalogDirMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object path) {
        return new File((String) path);
    }
}

package app.download;

import com.ralnefen.craft.master.data.src.database.AppDatabase;

import java.util.List;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Loading the catalogue of downloaded files: the download records of the files that are there. */
public final class CatalogLoadFunction extends Lambda implements Function1 {
    public static final CatalogLoadFunction INSTANCE = new CatalogLoadFunction();

    public CatalogLoadFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object names) {
        return Observable.fromIterable(AppDatabase.get().downloadDao().withFiles((List<String>) names));
    }
}

package app.home;

import api.ApiService;
import functions.Callback;
import kotlin.jvm.internal.Lambda;

/** The home load's category fetch: asks the catalogue for its categories. */
public final class CategoryFetcher extends Lambda implements Callback {
    public static final CategoryFetcher INSTANCE = new CategoryFetcher();

    public CategoryFetcher() {
        super(1);
    }

    @Override
    public Object invoke(Object service) {
        return ((ApiService) service).getCategories();
    }
}

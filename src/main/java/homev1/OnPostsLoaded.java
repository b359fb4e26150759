package homev1;

import java.util.List;

import functions.Callback;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import model.Category;

/** Hands each catalogue that home v1 receives to its content adapter. */
public final class OnPostsLoaded extends Lambda implements Callback {
    public final ContentAdapter adapter;

    public OnPostsLoaded(ContentAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object catalogue) {
        adapter.onLoaded((List<Category>) catalogue);
        return Unit.INSTANCE;
    }
}

package homev1;

import functions.Callback;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/** A failed catalogue load: home v1 shows its error state. */
public final class OnPostsError extends Lambda implements Callback {
    public final ContentAdapter adapter;

    public OnPostsError(ContentAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object error) {
        adapter.fragment.showError();
        return Unit.INSTANCE;
    }
}

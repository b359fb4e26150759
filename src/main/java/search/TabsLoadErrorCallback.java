package search;

import functions.Callback;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/** A failed catalogue load on the search screen: there is nothing to search, so 'no data'. */
public final class TabsLoadErrorCallback extends Lambda implements Callback {
    public final TabController controller;

    public TabsLoadErrorCallback(TabController controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public Object invoke(Object error) {
        controller.fragment.showEmpty();
        return Unit.INSTANCE;
    }
}

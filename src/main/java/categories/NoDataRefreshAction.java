package categories;

import download.DownloadRepository;
import functions.Action;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/** The refresh button of a subcategory's 'no data' state: reloads the catalogue. */
public final class NoDataRefreshAction extends Lambda implements Action {
    public static final NoDataRefreshAction INSTANCE = new NoDataRefreshAction();

    public NoDataRefreshAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        DownloadRepository.INSTANCE.refresh();
        return Unit.INSTANCE;
    }
}

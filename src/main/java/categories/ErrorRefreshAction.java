package categories;

import download.DownloadRepository;
import functions.Action;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/** The refresh button of a subcategory's 'error' state: reloads the catalogue. */
public final class ErrorRefreshAction extends Lambda implements Action {
    public static final ErrorRefreshAction INSTANCE = new ErrorRefreshAction();

    public ErrorRefreshAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        DownloadRepository.INSTANCE.refresh();
        return Unit.INSTANCE;
    }
}

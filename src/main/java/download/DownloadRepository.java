package download;

import com.ralnefen.craft.master.App;
import com.ralnefen.craft.master.R;

import api.ApiService;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import java.util.List;
import kotlin.Unit;
import model.Category;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The catalogue: the one repository that the screens load it from. */
public final class DownloadRepository {
    public static final DownloadRepository INSTANCE = new DownloadRepository();
    private final PublishSubject<Object> refreshSignals = PublishSubject.create();

    /** The API client, built on first use with the base URL of the settings. */
    public Observable<ApiService> api() {
        return Observable.fromCallable(() -> {
            if (ApiService.Holder.instance == null) {
                ApiService.Holder.instance = new Retrofit.Builder()
                        .baseUrl(App.ToastHelper.getContext().getString(R.string.api_url))
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build().create(ApiService.class);
            }
            return ApiService.Holder.instance;
        });
    }

    /** The catalogue, fetched in the background and delivered on the main thread. */
    public Observable<List<Category>> load() {
        return api().flatMap(ApiService::getCategories).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Emits once at once, then each time the catalogue is asked to reload. */
    public Observable<Object> refreshes() {
        return refreshSignals.startWith(Unit.INSTANCE);
    }

    public void refresh() {
        refreshSignals.onNext(Unit.INSTANCE);
    }
}

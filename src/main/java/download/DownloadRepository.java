package download;

import com.ralnefen.craft.master.App;
import com.ralnefen.craft.master.R;

import api.ApiService;
import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The catalogue: the one repository that the screens load it from. */
public final class DownloadRepository {
    public static final DownloadRepository INSTANCE = new DownloadRepository();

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
}

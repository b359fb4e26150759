package api;

import java.util.List;

import io.reactivex.Observable;
import model.Category;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/** The catalogue's API; its base URL is the string resource api_url. */
public interface ApiService {

    @GET("categories")
    Observable<List<Category>> getCategories();

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    final class Holder {
        public static ApiService instance;
    }
}

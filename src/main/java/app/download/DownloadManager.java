/*
 * Starts file downloads and keeps their shared state in static maps keyed by file id: tasks still
 * running, pending names and downloaded names. startDownload registers a DownloadTask, builds the
 * file URL, runs the request on the I/O scheduler, writes the body through a flatMap step and
 * delivers results on the main thread, where completion saves the record and errors go to
 * DownloadErrorHandler. Local paths are confined to the app's private files directory, and a
 * weakly held listener is told when a file's state changes.
 */
package app.download;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.ralnefen.craft.master.App;
import com.ralnefen.craft.master.R;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import api.ApiService;
import app.home.FunctionAdapter;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableDoOnEach;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableTimer;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import model.Post;
import util.StringUtils;

public final class DownloadManager {
    public static final DownloadManager INSTANCE = new DownloadManager();
    /**
     * Holds a task from startDownload until DownloadErrorHandler removes it; its presence is what
     * blocks a second download of the same id.
     */
    public static final HashMap<String, DownloadTask> pendingDownloads = new HashMap<>();
    public static final HashMap<String, String> pendingFileNames = new HashMap<>();
    public static final HashMap<String, String> downloadedFileNames = new HashMap<>();
    /**
     * Weak so that a registered listener is not kept alive by this class; callers must check get()
     * for null.
     */
    public static WeakReference<DownloadListener> listenerRef = new WeakReference<>(null);
    
    /**
     * The files directory path passes through three map steps and one flatMap on the I/O
     * scheduler, and the result or error is delivered on the main thread to the two catalog
     * consumers. The returned subscription is not kept, so it cannot be cancelled from here.
     */
    public static void loadCatalog() {
        Context context = App.ToastHelper.getContext();
        String absolutePath = context.getFilesDir().getAbsolutePath();
        Observable source = Observable.just(absolutePath).observeOn(Schedulers.io());
        ObservableMap dirMapped = new ObservableMap<>(source, new FunctionAdapter(0, CatalogDirMapper.INSTANCE));
        ObservableMap listMapped = new ObservableMap<>(dirMapped, new FunctionAdapter(0, CatalogListMapper.INSTANCE));
        Observable entriesMapped = new ObservableMap<>(listMapped, new FunctionAdapter(0, CatalogEntryMapper.INSTANCE));
        Observable catalogFlow = entriesMapped.flatMap(new OpenSettingsClickListener(0, CatalogLoadFunction.INSTANCE)).observeOn(AndroidSchedulers.mainThread());
        catalogFlow.subscribe(new LambdaObserver<>(new OpenSettingsClickListener(0, CatalogLoadedConsumer.INSTANCE),
                new OpenSettingsClickListener(0, CatalogErrorConsumer.INSTANCE), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }
    
    /**
     * Joins the files directory and the name with the platform separator, then returns an empty
     * string unless the result resolves inside that directory. With a files directory of
     * /data/app/files, name 42skin.png gives /data/app/files/42skin.png, while ../x resolves to
     * /data/app/x and yields an empty string.
     */
    public static String getFilePath(String fileName) {
        dc.i_2.f("filename", fileName);
        StringBuilder sb = StringsKt.endsWith(fileName, "skin.png", false) ? new StringBuilder() : new StringBuilder();
        Context context = App.ToastHelper.getContext();
        String absolutePath = context.getFilesDir().getAbsolutePath();
        String path = StringUtils.concat(sb.append(absolutePath), File.separator, fileName);
        return isInsideDirectory(absolutePath, path) ? path : "";
    }
    
    /**
     * Compares canonical paths, so '..' segments and symbolic links are resolved before the prefix
     * test; appending the separator keeps a sibling such as files2 from matching files. An
     * IOException counts as outside.
     */
    private static boolean isInsideDirectory(String base, String path) {
        try {
            String basePath = new File(base).getCanonicalPath();
            String targetPath = new File(path).getCanonicalPath();
            return targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
    
    /**
     * True only for an existing regular file at a path accepted by getFilePath; a rejected name or
     * a directory gives false.
     */
    public static boolean fileExists(String fileName) {
        dc.i_2.f("filename", fileName);
        String filePath = getFilePath(fileName);
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists() && file.isFile()) {
                return true;
            }
        }
        return false;
    }
    
    public final void startDownload(Post.PostFile postFile, Post post) {
        dc.i_2.f("postFile", postFile);
        dc.i_2.f("post", post);
        
        // Check if already downloading
        String requestedId = postFile.id;
        dc.i_2.f("id", requestedId);
        // A second request for an id already in flight is refused with a toast and starts nothing.
        if (pendingDownloads.containsKey(requestedId)) {
            App.ToastHelper.showToast(App.Companion, R.string.act_download_toast_downloading_already);
            return;
        }
        
        // Remove cached entries
        HashMap<String, String> downloadedNames = downloadedFileNames;
        String fileId = postFile.id;
        dc.i_2.f("id", fileId);
        // Clearing both name maps first means no stale finished or pending name for this id
        // remains while the new download runs.
        downloadedNames.remove(fileId);
        
        HashMap<String, String> pendingNames = pendingFileNames;
        fileId = postFile.id;
        dc.i_2.f("id", fileId);
        pendingNames.remove(fileId);
        
        // Create download task
        DownloadTask task = new DownloadTask(this, post, postFile);
        // Registered before the request starts, so a repeat request during the download hits the
        // check above.
        pendingDownloads.put(postFile.id, task);

        String downloadUrl;
        // Files named skin.png sit at a fixed path under the post's folder; any other file sits
        // under its files subfolder, addressed by its own name. Both URLs are built from the
        // post's category code and id.
        if (dc.i_2.a(task.postFile.fileName, "skin.png")) {
            // Skin file URL
            String postId = task.post.id;
            String category = task.post.categoryCode;
            String fileName = task.postFile.fileName;
            
            dc.i_2.f("postId", postId);
            dc.i_2.f("categoryCode", category);
            dc.i_2.f("fileName", fileName);
            downloadUrl = "http://files.example/main_catalog/" + category + "/" + postId + "/skin.png";
        } else {
            // Regular file URL
            String postId = task.post.id;
            String category = task.post.categoryCode;
            String fileName = task.postFile.fileName;
            
            dc.i_2.f("postId", postId);
            dc.i_2.f("categoryCode", category);
            dc.i_2.f("fileName", fileName);
            downloadUrl = "http://files.example/main_catalog/" + category + "/" + postId + "/files/" + fileName;
        }
        
        // Builds the shared API client once, with Gson conversion and the RxJava 2 call adapter,
        // and reuses it for later downloads.
        if (ApiService.Holder.instance == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(App.ToastHelper.getContext().getString(R.string.api_url)).addConverterFactory(GsonConverterFactory.create());
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            ApiService apiService = builder.build().create(ApiService.class);
            ApiService.Holder.instance = apiService;
        }
        ApiService service = ApiService.Holder.instance;
        dc.i_2.c(service);
        
        // The request runs on the I/O scheduler; WriteFileFunction, passed through
        // ToolbarMenuListener.apply, turns each response into the observable that writes the file,
        // and everything after that is observed on the main thread.
        Observable responseFlow = service.downloadFile(downloadUrl).subscribeOn(Schedulers.io());
        Observable downloadFlow = responseFlow.flatMap(new ToolbarMenuListener(new WriteFileFunction(task)))
                .observeOn(AndroidSchedulers.mainThread());
        
        SaveToGalleryRunnable saveRunnable = new SaveToGalleryRunnable(task);
        // SaveToGalleryRunnable is the completion action, so it runs on the main thread before the
        // observer's own completion callback; if it throws, the stream reports that exception as
        // an error instead, which reaches DownloadErrorHandler.
        Observable flowWithCallbacks = new ObservableDoOnEach<>(
            downloadFlow, 
            Functions.emptyConsumer(),
            Functions.emptyConsumer(),
            saveRunnable, Functions.EMPTY_ACTION
        );
        
        DownloadNextHandler onNextCallback = new DownloadNextHandler(task);
		DownloadTask downloadTask = task;
		CursorMapper mapper = new CursorMapper(0, onNextCallback);
		DownloadErrorHandler listener = new DownloadErrorHandler(downloadTask);
		OpenSettingsClickListener errorCallback = new OpenSettingsClickListener(0, listener);
		DownloadCompleteAction onComplete = new DownloadCompleteAction(0, downloadTask);
		// Items go to DownloadNextHandler, errors to DownloadErrorHandler and completion to
		// DownloadCompleteAction, each bound to this task.
		LambdaObserver d = new LambdaObserver<>(mapper, errorCallback, onComplete, Functions.emptyConsumer());
        flowWithCallbacks.subscribe(d);
        
        // Kept on the task so the running request can later be disposed through it.
        task.disposable = d;
        
        // Notifies after subscribing, so the listener already finds the task in pendingDownloads.
        DownloadListener listener2 = listenerRef.get();
        if (listener2 != null) {
            listener2.onDownloadChanged(postFile);
        }
    }
    
    public interface DownloadListener {
        void onDownloadChanged(Post.PostFile postFile);
    }
    
    /**
     * Per-download state shared by the callbacks created in one startDownload call.
     */
    public static final class DownloadTask {
        public final DownloadManager downloader;
        public final Post post;
        public final Post.PostFile postFile;
        public final String fileKey;
        public final String filePath;
        public LambdaObserver disposable;
        public final MutableLiveData<Integer> progress;
        
        public DownloadTask(DownloadManager downloader, Post post,
            Post.PostFile postFile) {
            dc.i_2.f("downloader", downloader);
            dc.i_2.f("post", post);
            dc.i_2.f("postFile", postFile);
            this.downloader = downloader;
            this.post = post;
            this.postFile = postFile;
            
            // Skin files are all named skin.png, so the file id is prefixed to keep them apart on
            // disk: id 42 gives 42skin.png, while other files keep their own name. filePath is
            // resolved once here and is empty if the key escapes the files directory.
            this.fileKey = dc.i_2.a(postFile.fileName, "skin.png") ? postFile.id + postFile.fileName : postFile.fileName;
            this.filePath = getFilePath(fileKey);
            this.progress = new MutableLiveData<>(0);
        }
        
        /**
         * Schedules one delayed read: the timer fires a single tick after 100 ms on the I/O
         * scheduler, the tick is mapped to the current length in bytes of the task's file, 0 if it
         * does not exist, and that length goes to ProgressUpdateConsumer, with errors to
         * ProgressErrorConsumer. It does not repeat.
         */
        public final void startProgressTimer() {
            TimeUnit milliseconds = TimeUnit.MILLISECONDS;
            Scheduler scheduler = Schedulers.io();
            Objects.requireNonNull(milliseconds, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            ObservableTimer ticks = new ObservableTimer(100L, milliseconds, scheduler);
            
            // Maps every tick to a value read from the downloaded file
            final class FileProgressReader extends Lambda implements Function1 {
                public FileProgressReader() {
                    super(1);
                }
                
                @Override
                public final Object invoke(Object o) {
                    Long tick = (Long) o;
                    return new File(DownloadTask.this.filePath).length();
                }
            }
            
            FileProgressReader reader = new FileProgressReader();
            Observable timerObservable = new ObservableMap<>(ticks, new FunctionAdapter(0, reader));
            
            LambdaObserver subscriber = new LambdaObserver<>(new OpenSettingsClickListener(0, ProgressUpdateConsumer.INSTANCE),
                    new OpenSettingsClickListener(0, ProgressErrorConsumer.INSTANCE), Functions.EMPTY_ACTION, Functions.emptyConsumer());
            
            timerObservable.subscribe(subscriber);
        }
    }
}

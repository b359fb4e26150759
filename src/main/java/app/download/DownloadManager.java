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
import model.Post;
import util.StringUtils;

public final class DownloadManager {
    public static final DownloadManager INSTANCE = new DownloadManager();
    public static final HashMap<String, DownloadTask> pendingDownloads = new HashMap<>();
    public static final HashMap<String, String> pendingFileNames = new HashMap<>();
    public static final HashMap<String, String> downloadedFileNames = new HashMap<>();
    public static WeakReference<DownloadListener> listenerRef = new WeakReference<>(null);
    
    public static void loadCatalog() {
        Context context = App.ToastHelper.getContext();
        String absolutePath = context.getFilesDir().getAbsolutePath();
        jb.p_2 source = za.f_2.g(absolutePath).h(pb.a_2.c);
        jb.o_2 dirMapped = new jb.o_2<>(source, new PathMapAdapter(0, CatalogDirMapper.INSTANCE));
        jb.o_2 listMapped = new jb.o_2<>(dirMapped, new FileListAdapter(0, CatalogListMapper.INSTANCE));
        za.f_2 entriesMapped = new jb.o_2<>(listMapped, new EntryMapAdapter(0, CatalogEntryMapper.INSTANCE));
        za.f_2 catalogFlow = entriesMapped.e(new FlatMapAdapter(0, CatalogLoadFunction.INSTANCE)).h(ya.b_2.a());
        catalogFlow.b(new gb.d<>(new ResultConsumerAdapter(0, CatalogLoadedConsumer.INSTANCE),
                new ErrorConsumerAdapter(0, CatalogErrorConsumer.INSTANCE), eb.a_2.b));
    }
    
    public static String getFilePath(String fileName) {
        dc.i_2.f("filename", fileName);
        StringBuilder sb = kc.m_2.s(fileName, "skin.png") ? new StringBuilder() : new StringBuilder();
        Context context = App.ToastHelper.getContext();
        String absolutePath = context.getFilesDir().getAbsolutePath();
        String path = StringUtils.concat(sb.append(absolutePath), File.separator, fileName);
        return isInsideDirectory(absolutePath, path) ? path : "";
    }
    
    private static boolean isInsideDirectory(String base, String path) {
        try {
            String basePath = new File(base).getCanonicalPath();
            String targetPath = new File(path).getCanonicalPath();
            return targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
    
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
        if (pendingDownloads.containsKey(requestedId)) {
            App.ToastHelper.showToast(App.Companion, R.string.act_download_toast_downloading_already);
            return;
        }
        
        // Remove cached entries
        HashMap<String, String> downloadedNames = downloadedFileNames;
        String fileId = postFile.id;
        dc.i_2.f("id", fileId);
        downloadedNames.remove(fileId);
        
        HashMap<String, String> pendingNames = pendingFileNames;
        fileId = postFile.id;
        dc.i_2.f("id", fileId);
        pendingNames.remove(fileId);
        
        // Create download task
        DownloadTask task = new DownloadTask(this, post, postFile);
        pendingDownloads.put(postFile.id, task);

        String downloadUrl;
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
        
        if (ApiService.Holder.instance == null) {
            gd.f0_2.a_2 builder = new gd.f0_2.a_2();
            builder.a();
            hd.h_2 interceptor = new hd.h_2();
            builder.e.add(interceptor);
            ApiService apiService = (ApiService) builder.b().b();
            ApiService.Holder.instance = apiService;
        }
        ApiService service = ApiService.Holder.instance;
        dc.i_2.c(service);
        
        za.f_2 responseFlow = service.downloadFile(downloadUrl).k(pb.a_2.c);
        jb.p_2 downloadFlow = responseFlow.e(new ToolbarMenuListener(new WriteFileFunction(task)))
                .h(ya.b_2.a());
        
        SaveToGalleryRunnable saveRunnable = new SaveToGalleryRunnable(task);
        za.f_2 flowWithCallbacks = new jb.f_2<>(
            downloadFlow, 
            eb.a_2.c,
            eb.a_2.c,
            saveRunnable
        );
        
        DownloadNextHandler onNextCallback = new DownloadNextHandler(task);
		DownloadTask downloadTask = task;
		CursorMapper mapper = new CursorMapper(0, onNextCallback);
		DownloadErrorHandler listener = new DownloadErrorHandler(downloadTask);
		OpenSettingsClickListener errorCallback = new OpenSettingsClickListener(0, listener);
		DownloadCompleteAction onComplete = new DownloadCompleteAction(0, downloadTask);
		gb.d d = new gb.d<>(mapper, errorCallback, onComplete);
        flowWithCallbacks.b(d);
        
        task.disposable = d;
        
        DownloadListener listener2 = listenerRef.get();
        if (listener2 != null) {
            listener2.onDownloadChanged(postFile);
        }
    }
    
    public interface DownloadListener {
        void onDownloadChanged(Post.PostFile postFile);
    }
    
    public static final class DownloadTask {
        public final DownloadManager downloader;
        public final Post post;
        public final Post.PostFile postFile;
        public final String fileKey;
        public final String filePath;
        public gb.d disposable;
        public final MutableLiveData<Integer> progress;
        
        public DownloadTask(DownloadManager downloader, Post post,
            Post.PostFile postFile) {
            dc.i_2.f("downloader", downloader);
            dc.i_2.f("post", post);
            dc.i_2.f("postFile", postFile);
            this.downloader = downloader;
            this.post = post;
            this.postFile = postFile;
            
            this.fileKey = dc.i_2.a(postFile.fileName, "skin.png") ? postFile.id + postFile.fileName : postFile.fileName;
            this.filePath = getFilePath(fileKey);
            this.progress = new MutableLiveData<>(0);
        }
        
        public final void startProgressTimer() {
            TimeUnit milliseconds = TimeUnit.MILLISECONDS;
            lb.d scheduler = pb.a_2.c;
            Objects.requireNonNull(milliseconds, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            jb.x ticks = new jb.x(Math.max(100L, 0L), milliseconds, scheduler);
            
            // Maps every tick to a value read from the downloaded file
            final class FileProgressReader extends dc.j_2 implements cc.l_2 {
                public FileProgressReader() {
                    super(1);
                }
                
                @Override
                public final Object invoke(Object o) {
                    Long tick = (Long) o;
                    return b6.p0_2.i(DownloadTask.this.filePath);
                }
            }
            
            FileProgressReader reader = new FileProgressReader();
            za.f_2 timerObservable = new jb.o_2<>(ticks, new TickMapAdapter(0, reader));
            
            gb.d subscriber = new gb.d<>(new ProgressConsumerAdapter(0, ProgressUpdateConsumer.INSTANCE),
                    new ProgressErrorAdapter(0, ProgressErrorConsumer.INSTANCE), new EmptyAction());
            
            timerObservable.b(subscriber);
        }
    }
}

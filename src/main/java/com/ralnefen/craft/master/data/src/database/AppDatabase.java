/*
 * Room database of two tables, downloads and favourites, whose rows hold a post kept as JSON by
 * PostConverter. get builds the single instance on first use from the application context and
 * allows queries on the main thread, so DAO calls return their results at once. DownloadDao
 * records downloads and finds those whose file key is in a given list; FavouriteDao adds, removes,
 * counts and lists favourite posts by post id. Changing either entity needs the version raised
 * with a migration.
 */
package com.ralnefen.craft.master.data.src.database;

import androidx.room.Dao;
import androidx.room.Database;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;
import androidx.room.Update;

import com.google.gson.Gson;
import com.ralnefen.craft.master.App;

import java.util.List;

import model.DownloadRecord;
import model.FavouriteRecord;
import model.Post;

/** The app's database ("APP_DATABASE"): the downloaded files and the favourite posts. */
@Database(entities = {DownloadRecord.class, FavouriteRecord.class}, version = 1, exportSchema = false)
@TypeConverters(AppDatabase.PostConverter.class)
public abstract class AppDatabase extends RoomDatabase {
    public static AppDatabase instance;

    public abstract DownloadDao downloadDao();

    public abstract FavouriteDao favouriteDao();

    // The first call needs App's context to be set, which App.onCreate does.
    public static AppDatabase get() {
        if (instance == null) {
            instance = Room.databaseBuilder(App.ToastHelper.getContext(), AppDatabase.class, "APP_DATABASE")
                    .allowMainThreadQueries().build();
        }
        return instance;
    }

    @Dao
    public interface DownloadDao {
        @Insert
        void insert(DownloadRecord record);

        @Update
        void update(DownloadRecord record);

        @Query("SELECT post FROM downloads")
        List<Post> posts();

        /**
         * An empty list of keys matches no rows.
         */
        @Query("SELECT * FROM downloads WHERE fileKey IN (:fileKeys)")
        List<DownloadRecord> withFiles(List<String> fileKeys);
    }

    @Dao
    public interface FavouriteDao {
        /**
         * Adding a post again replaces its row instead of failing.
         */
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        void insert(FavouriteRecord record);

        @Query("DELETE FROM favourites WHERE postId = :postId")
        void delete(String postId);

        @Query("SELECT COUNT(*) FROM favourites WHERE postId = :postId")
        int count(String postId);

        @Query("SELECT post FROM favourites")
        List<Post> posts();
    }

    /** Keeps a post as its JSON. */
    public static final class PostConverter {
        @TypeConverter
        public static String toJson(Post post) {
            return new Gson().toJson(post);
        }

        @TypeConverter
        public static Post fromJson(String json) {
            return new Gson().fromJson(json, Post.class);
        }
    }
}

/*
 * Room entity for the "downloads" table. It holds one row per fileId, the non-null primary key,
 * with the post's id, the file key and the Post itself kept beside it.
 */
package model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A downloaded file of a post, kept in the app's database. */
@Entity(tableName = "downloads")
public final class DownloadRecord {
    public final Post post;
    @PrimaryKey
    @NonNull
    public final String fileId;
    public final String postId;
    public final String fileKey;

    public DownloadRecord(Post post, @NonNull String fileId, String postId, String fileKey) {
        this.post = post;
        this.fileId = fileId;
        this.postId = postId;
        this.fileKey = fileKey;
    }
}

/*
 * Room entity for the "favourites" table, keyed by the post's id, so each post has at most one
 * row; the Post itself is stored beside the key.
 */
package model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A favourite post, kept in the app's database. */
@Entity(tableName = "favourites")
public final class FavouriteRecord {
    @PrimaryKey
    @NonNull
    public final String postId;
    public final Post post;

    public FavouriteRecord(@NonNull String postId, Post post) {
        this.postId = postId;
        this.post = post;
    }
}

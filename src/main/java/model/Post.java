package model;

import java.util.ArrayList;
import java.util.List;

/** A catalogue post (an add-on), as the catalogue JSON gives it. */
public final class Post {
    public String id;
    public String title;
    public String description;
    public String image;
    // The category's title, its slug and the folder of its files on the server.
    public String category;
    public String type;
    public String categoryCode;
    public String seedKey;
    public int downloads;
    public int likes;
    public List<Item> items = new ArrayList<>();
    public List<Screen> screens = new ArrayList<>();
    public List<Screen> recipes = new ArrayList<>();
    public List<PostFile> files = new ArrayList<>();

    public void setCategoryTitle(String title) {
        this.category = title;
    }

    /** A game version that the post works with. */
    public static final class Item {
        public String version;

        @Override
        public String toString() {
            return "Item(version=" + version + ")";
        }
    }

    /** An image under the post's screens folder. */
    public static final class Screen {
        public String name;
    }

    /** A downloadable file of the post. */
    public static final class PostFile {
        public String id;
        public String fileName;
    }
}

package model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A catalogue category or subcategory, as the catalogue JSON gives it; a help tab is one too. */
public final class Category {
    public String slug;
    public String title;
    public String url;
    public List<Post> posts = new ArrayList<>();
    public List<Category> subcategories = new ArrayList<>();

    public Category() {
    }

    /** A category with only a title; defaults is the callers' mask of the fields left at their defaults. */
    public Category(String title, int defaults) {
        this.title = title;
    }

    /** The categories of the given posts, by their category title in order of first appearance, each with its posts. */
    public static List<Category> ofPosts(List<Post> posts) {
        Map<String, Category> categories = new LinkedHashMap<>();
        for (Post post : posts) {
            Category category = categories.get(post.category);
            if (category == null) {
                category = new Category(post.category, 0);
                category.slug = post.type;
                categories.put(post.category, category);
            }
            category.posts.add(post);
        }
        return new ArrayList<>(categories.values());
    }
}

package model;

import java.util.ArrayList;
import java.util.List;

/** A catalogue category or subcategory, as the catalogue JSON gives it. */
public final class Category {
    public String slug;
    public String title;
    public List<Post> posts = new ArrayList<>();
    public List<Category> subcategories = new ArrayList<>();
}

package com.ralnefen.craft.master.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import functions.Callback;
import model.Category;

/** Tabs of categories that report the selected category to a listener. */
public class TabLayoutCategories extends TabLayout {
    public final List<Category> categories = new ArrayList<>();
    public Callback onCategorySelectedListener;

    public TabLayoutCategories(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                if (onCategorySelectedListener != null) {
                    onCategorySelectedListener.invoke(categories.get(tab.getPosition()));
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }

    public void setOnCategorySelectedListener(Callback listener) {
        this.onCategorySelectedListener = listener;
    }

    /** Replaces the tabs with one tab per category; none is selected until a caller selects one. */
    public void setCategories(List<? extends Category> list) {
        categories.clear();
        categories.addAll(list);
        removeAllTabs();
        for (Category category : list) {
            addTab(newTab().setText(category.title), false);
        }
    }

    /** Shows the categories and chooses the first; false when there is none to choose. */
    public boolean chooseFirst(List<? extends Category> list) {
        setCategories(list);
        if (list.isEmpty()) {
            return false;
        }
        getTabAt(0).select();
        return true;
    }
}

/*
 * Adapts one target object to two roles: as an RxJava Consumer it forwards each item to a Kotlin
 * function held in the target, and as a row reader it folds a database cursor into a map of sets
 * held in the target. The kind chosen at construction only selects a branch in accept, and apply
 * ignores it and always treats the target as a Map.
 */
package app.download;

import android.database.Cursor;

import com.ralnefen.craft.master.ui.activity.splash.ActivitySplash;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function1;

public final class CursorMapper implements Consumer, f4.v.a_2 {
    public final Object target;
    public final int kind;
    
    public CursorMapper(int kind, Serializable source) {
        this.kind = kind;
        this.target = source;
    }
    
    @Override
    public void accept(Object item) {
        // Every branch casts the target to Function1 and invokes it with the item, so a target of
        // any other type fails with ClassCastException whatever the kind.
        switch (kind) {
            case 0: {
                Function1 callback = (Function1) target;
                dc.i_2.f("$tmp0", callback);
                callback.invoke(item);
                break;
            }
            case 1: {
                Function1 callback = (Function1) target;
                dc.i_2.f("$tmp0", callback);
                callback.invoke(item);
                break;
            }
            default: {
                Function1 callback = (Function1) target;
                int screenId = ActivitySplash.screenId;
                dc.i_2.f("$tmp0", callback);
                callback.invoke(item);
                break;
            }
        }
    }
    
    @Override
    public Object apply(Object cursor) {
        Map map = (Map) target;
        u3.b_2 queryResult = f4.v.f;
        
        // Reads from the cursor's current position to the end and groups rows by the long in
        // column 0: rows (5,a,b), (5,c,d), (7,e,f) give key 5 a two-element set and key 7 a
        // one-element set. The cursor is not closed here.
        while (((Cursor) cursor).moveToNext()) {
            long start = ((Cursor) cursor).getLong(0);
            Set set = (Set) map.get(start);
            // The first row for a key creates and stores its set, so later rows with that key add
            // to the same set.
            if (set == null) {
                set = new HashSet();
                map.put(start, set);
            }
            set.add(new f4.v.b_2(((Cursor) cursor).getString(1), ((Cursor) cursor).getString(2)));
        }
        
        // Results are left in the caller's map, so the return value carries nothing.
        return null;
    }
}

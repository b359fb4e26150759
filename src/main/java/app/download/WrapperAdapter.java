/*
 * Adapts one target object to RxJava callbacks and to a provider callback. accept and apply treat
 * the target as a Kotlin function: apply returns a List for kind 0, as a map step needs, and an
 * ObservableSource for any other kind, as flatMap needs. b instead casts the target to r7.c_2 and
 * stores the value taken from the provider in its field b, logging a debug line first when that
 * tag is enabled.
 */
package app.download;

import android.util.Log;

import com.ralnefen.craft.master.ui.activity.post.ActivityPost;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class WrapperAdapter implements Function, Consumer, k8.a_2.a_3 {
    public final int kind;
    public final Object target;
    
    public WrapperAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public void accept(Object o) {
        // Every kind passes the item straight to the function; the branches differ only in which
        // case label matches.
        switch (kind) {
            case 1: {
                Function1 callback = (Function1) target;
                dc.i_2.f("$tmp0", callback);
                callback.invoke(o);
                break;
            }
            case 3: {
                Function1 callback = (Function1) target;
                int screenId = ActivityPost.screenId;
                dc.i_2.f("$tmp0", callback);
                callback.invoke(o);
                break;
            }
            default: {
                Function1 callback = (Function1) target;
                dc.i_2.f("$tmp0", callback);
                callback.invoke(o);
                break;
            }
        }
    }
    
    @Override
    public Object apply(Object o) {
        // The kind decides the expected result type; a mismatch fails with ClassCastException at
        // the cast.
        switch (kind) {
            case 0: {
                Function1 callback = (Function1) target;
                dc.i_2.f("$tmp0", callback);
                return (List) callback.invoke(o);
            }
            default: {
                Function1 callback = (Function1) target;
                dc.i_2.f("$tmp0", callback);
                return (ObservableSource) callback.invoke(o);
            }
        }
    }
    
    @Override
    public void b(k8.b_2 provider) {
        r7.c_2 crashlytics = (r7.c_2) target;
        crashlytics.getClass();
        
        // Logged only when debug logging is enabled for the FirebaseCrashlytics tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            String message = "Crashlytics native component now available.";
            Log.d("FirebaseCrashlytics", message, null);
        }
        
        Object obj = provider.get();
        // provider.get() is called once and its result cast before storing; a value of another
        // type fails at the cast.
        crashlytics.b.set((r7.a_2) obj);
    }
}

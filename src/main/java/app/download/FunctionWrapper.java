/*
 * Wraps a Kotlin one-argument function so RxJava can use it either as a Consumer, where the result
 * is dropped, or as a Function whose result must be an ObservableSource, as flatMap needs. The
 * kind given at construction only selects a branch in accept, and every branch invokes the
 * function the same way.
 */
package app.download;

import com.ralnefen.craft.master.ui.activity.post.ActivityPost;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class FunctionWrapper implements Consumer, Function {
    public final Function1 function;
    public final int kind;
    
    @Override
    public void accept(Object o) {
        // The kind changes nothing about the call; cases 0, 1, 3 and the default all pass the item
        // straight to the function.
        switch (kind) {
            case 0: {
                Function1 callback = this.function;
                dc.i_2.f("$tmp0", callback);
                callback.invoke(o);
                break;
            }
            case 1: {
                Function1 callback = this.function;
                dc.i_2.f("$tmp0", callback);
                callback.invoke(o);
                break;
            }
            case 3: {
                Function1 callback = this.function;
                int screenId = ActivityPost.screenId;
                dc.i_2.f("$tmp0", callback);
                callback.invoke(o);
                break;
            }
            default: {
                Function1 callback = this.function;
                dc.i_2.f("$tmp0", callback);
                callback.invoke(o);
                break;
            }
        }
    }
    
    @Override
    public Object apply(Object o) {
        Function1 callback = this.function;
        dc.i_2.f("$tmp0", callback);
        // A result that is not an ObservableSource fails here with ClassCastException rather than
        // later in the stream.
        return (ObservableSource) callback.invoke(o);
    }
    
    public FunctionWrapper(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }
}

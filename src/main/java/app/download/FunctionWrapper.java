package app.download;

import com.ralnefen.craft.master.ui.activity.post.ActivityPost;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class FunctionWrapper implements Consumer, Function {
    public final cc.l_2 function;
    public final int kind;
    
    @Override
    public void accept(Object o) {
        switch (kind) {
            case 0: {
                cc.l_2 callback = this.function;
                dc.i_2.f("$tmp0", callback);
                callback.invoke(o);
                break;
            }
            case 1: {
                cc.l_2 callback = this.function;
                dc.i_2.f("$tmp0", callback);
                callback.invoke(o);
                break;
            }
            case 3: {
                cc.l_2 callback = this.function;
                int screenId = ActivityPost.screenId;
                dc.i_2.f("$tmp0", callback);
                callback.invoke(o);
                break;
            }
            default: {
                cc.l_2 callback = this.function;
                dc.i_2.f("$tmp0", callback);
                callback.invoke(o);
                break;
            }
        }
    }
    
    @Override
    public Object apply(Object o) {
        cc.l_2 callback = this.function;
        dc.i_2.f("$tmp0", callback);
        return (ObservableSource) callback.invoke(o);
    }
    
    public FunctionWrapper(int kind, cc.l_2 function) {
        this.kind = kind;
        this.function = function;
    }
}

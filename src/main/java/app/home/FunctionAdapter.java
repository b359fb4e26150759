package app.home;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

/** An Rx map function that hands each value to a callback and returns its result. */
public final class FunctionAdapter implements Function {
    public final int kind;
    public final Function1 function;

    public FunctionAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public Object apply(Object value) {
        return function.invoke(value);
    }
}

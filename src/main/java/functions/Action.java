package functions;

import kotlin.jvm.functions.Function0;

/** A callback without arguments, such as a state view's button action. */
public interface Action extends Function0 {
}

package functions;

import kotlin.jvm.functions.Function1;

/** A one-argument callback; every callback of the code is one, so each passes as Function1 too. */
public interface Callback extends Function1 {
}

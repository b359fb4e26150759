/*
 * Each method forwards to Kotlin's Intrinsics. f and e take the name or expression first and pass
 * it second, after the value, as Intrinsics expects.
 */
package dc;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under the name the download code calls. */
public final class i_2 {

    public static void f(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void e(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void m(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    public static boolean a(Object first, Object second) {
        // Null-safe equality, true when both are null.
        return Intrinsics.areEqual(first, second);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }
}

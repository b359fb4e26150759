/*
 * Static wrappers around Kotlin's Intrinsics checks. Callers pass the name or expression first and
 * the value second, and each wrapper swaps them into Intrinsics' value-first order. Several names
 * lead to the same call: checkParameter and checkParameterNotNull, and likewise
 * checkNotNullExpressionValue, checkValue and checkExpressionNotNull.
 */
package runtime;

import kotlin.jvm.internal.Intrinsics;

/** The null checks that the code calls by name; each hands on to Kotlin's Intrinsics. */
public final class NullChecks {

    public static void checkParameter(String name, Object value) {
        // Throws when value is null, naming the parameter in the message.
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        // Null-safe: two nulls are equal, a single null is unequal, and otherwise
        // first.equals(second) decides.
        return Intrinsics.areEqual(first, second);
    }

    public static void checkValue(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Always throws, naming the property that was read before it was set.
     */
    public static void throwUninitialized(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    public static void checkParameterNotNull(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpressionNotNull(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(String name, Object value) {
        Intrinsics.checkNotNull(value, name);
    }
}

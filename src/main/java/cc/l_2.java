package cc;

import kotlin.jvm.functions.Function1;

/** Kotlin's one-argument function under the name the download code casts to. */
public interface l_2 extends Function1 {
}

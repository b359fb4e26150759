package util;

/** Joins a path: the builder's text, a separator and a name. */
public final class StringUtils {

    public static String concat(StringBuilder builder, String separator, String name) {
        return builder.append(separator).append(name).toString();
    }
}

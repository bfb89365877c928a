package text;

/** String helpers. */
public final class StringUtils {
    private StringUtils() {
    }

    /** Index of the last occurrence of part in s, or -1. */
    public static int lastIndexOf(String s, String part) {
        return s.lastIndexOf(part);
    }

    /** s with every occurrence of part removed. */
    public static String removeAll(String s, String part) {
        return s.replace(part, "");
    }
}

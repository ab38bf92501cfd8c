/*
 * Two string helpers: one appends a separator to a text, the other starts a StringBuilder with a
 * text.
 */
package util.text;

/** Joins texts into one. */
public final class UrlJoiner {

    public static String withSeparator(String text, String separator) {
        return text + separator;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}

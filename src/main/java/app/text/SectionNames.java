package app.text;

/** Trace section names are limited to 127 characters. */
public final class SectionNames {
    public static String of(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }
}

/*
 * Stores headers as one flat array of alternating names and values.
 */
package http;

public final class HttpHeaders {
    private final String[] namesAndValues;

    public HttpHeaders(String... namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    public int size() {
        // Counts pairs, so six strings give three headers.
        return namesAndValues.length / 2;
    }

    public String name(int index) {
        return namesAndValues[index * 2];
    }

    public String get(String name) {
        // Scans from the last pair backward, so the last value of a repeated name wins. Name
        // matching ignores case.
        for (int i = namesAndValues.length - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues[i])) return namesAndValues[i + 1];
        }
        return null;
    }
}

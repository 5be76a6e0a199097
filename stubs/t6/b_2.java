// Stand-in for OkHttp (outside code that can't be had here); only the members this project calls.
package t6;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** String scanning helpers; e is GMT. */
public final class b_2 {
    public static final TimeZone e = TimeZone.getTimeZone("GMT");

    /** Index of the first char of s[pos, limit) found in delimiters, else limit. */
    public static int e(int pos, int limit, String s, String delimiters) {
        for (int i = pos; i < limit; i++) {
            if (delimiters.indexOf(s.charAt(i)) >= 0) return i;
        }
        return limit;
    }

    /** Index of c in s[pos, limit), else limit. */
    public static int f(String s, char c, int pos, int limit) {
        for (int i = pos; i < limit; i++) {
            if (s.charAt(i) == c) return i;
        }
        return limit;
    }

    /** s[pos, limit) without leading and trailing ASCII whitespace. */
    public static String y(int pos, int limit, String s) {
        while (pos < limit && isBlank(s.charAt(pos))) pos++;
        while (limit > pos && isBlank(s.charAt(limit - 1))) limit--;
        return s.substring(pos, limit);
    }

    private static boolean isBlank(char c) {
        return c == ' ' || c == '\t' || c == '\n' || c == '\f' || c == '\r';
    }

    /** RFC 1123 date text in GMT. */
    public static String httpDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setLenient(false);
        format.setTimeZone(e);
        return format.format(date);
    }
}

// Stand-in for OkHttp (outside code that can't be had here); only the members this project calls.
package s6;

import java.util.Date;
import java.util.regex.Pattern;

/** A cookie; the patterns read the parts of a cookie date. */
public final class q_2 {
    public static final Pattern j = Pattern.compile("(\\d{2,4})[^\\d]*");
    public static final Pattern k = Pattern.compile("(?i)(jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec).*");
    public static final Pattern l = Pattern.compile("(\\d{1,2})[^\\d]*");
    public static final Pattern m = Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})[^\\d]*");

    private final String name;
    private final String value;
    private final long expiresAt;
    private final String domain;
    private final String path;
    private final boolean secure;
    private final boolean httpOnly;
    private final boolean persistent;
    private final boolean hostOnly;

    public q_2(String name, String value, long expiresAt, String domain, String path,
               boolean secure, boolean httpOnly, boolean persistent, boolean hostOnly) {
        this.name = name;
        this.value = value;
        this.expiresAt = expiresAt;
        this.domain = domain;
        this.path = path;
        this.secure = secure;
        this.httpOnly = httpOnly;
        this.persistent = persistent;
        this.hostOnly = hostOnly;
    }

    /** Set-Cookie text; the RFC 2965 form puts a dot before a domain that is not host-only. */
    public String a(boolean forObsoleteRfc2965) {
        StringBuilder s = new StringBuilder(name).append('=').append(value);
        if (persistent) {
            if (expiresAt == Long.MIN_VALUE) s.append("; max-age=0");
            else s.append("; expires=").append(t6.b_2.httpDate(new Date(expiresAt)));
        }
        if (!hostOnly) {
            s.append("; domain=");
            if (forObsoleteRfc2965) s.append('.');
            s.append(domain);
        }
        s.append("; path=").append(path);
        if (secure) s.append("; secure");
        if (httpOnly) s.append("; httponly");
        return s.toString();
    }

    @Override
    public String toString() {
        return a(false);
    }
}

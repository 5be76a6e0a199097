// Stand-in for OkHttp (outside code that can't be had here); only the members this project calls.
package K0;

import java.net.IDN;
import java.net.InetAddress;
import java.util.Locale;

public final class c_2 {
    /** The canonical host: an IP address in its standard form, or the ASCII lower-case name; null when invalid. */
    public static String L(String host) {
        try {
            if (host.contains(":")) {
                String literal = host.startsWith("[") && host.endsWith("]") ? host.substring(1, host.length() - 1) : host;
                return InetAddress.getByName(literal).getHostAddress();
            }
            String ascii = IDN.toASCII(host).toLowerCase(Locale.US);
            if (ascii.isEmpty()) return null;
            for (int i = 0; i < ascii.length(); i++) {
                char c = ascii.charAt(i);
                if (c <= ' ' || c >= 127 || " #%/:?@[\\]".indexOf(c) >= 0) return null;
            }
            return ascii;
        } catch (Exception e) {
            return null;
        }
    }
}

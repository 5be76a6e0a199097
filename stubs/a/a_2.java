// Stand-in for androidx.core's PathParser (outside code that can't be had here); only the members this project calls.
package a;

import F.e_2;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class a_2 {
    private static final Pattern NUMBER = Pattern.compile("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?");

    /** Splits SVG path data ("M0 0 C0.2,0 0,1 1,1") into one node per command letter. */
    public static e_2[] h(String pathData) {
        ArrayList<e_2> nodes = new ArrayList<>();
        Matcher command = Pattern.compile("[A-DF-Za-df-z]").matcher(pathData);
        if (!command.find() || !pathData.substring(0, command.start()).trim().isEmpty()) {
            throw new IllegalArgumentException("Path data must start with a command: " + pathData);
        }
        while (true) {
            char type = command.group().charAt(0);
            int from = command.end();
            boolean more = command.find();
            Matcher number = NUMBER.matcher(pathData.substring(from, more ? command.start() : pathData.length()));
            ArrayList<Float> values = new ArrayList<>();
            while (number.find()) values.add(Float.parseFloat(number.group()));
            float[] params = new float[values.size()];
            for (int i = 0; i < params.length; i++) params[i] = values.get(i);
            nodes.add(new e_2(type, params));
            if (!more) return nodes.toArray(new e_2[0]);
        }
    }
}

// Stand-in for androidx.core's PathParser.PathDataNode (outside code that can't be had here); only the members this project calls.
package F;

import android.graphics.Path;

/** One path command with its numbers. */
public final class e_2 {
    private final char type;
    private final float[] params;

    public e_2(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    /** Replays the nodes onto the path. Supports M L H V C Q Z, absolute and relative. */
    public static void b(e_2[] nodes, Path path) {
        float[] at = new float[4]; // current x, y; subpath start x, y
        for (e_2 node : nodes) node.addTo(path, at);
    }

    private void addTo(Path path, float[] at) {
        char cmd = Character.toUpperCase(type);
        if (cmd == 'Z') {
            path.close();
            at[0] = at[2];
            at[1] = at[3];
            return;
        }
        int step = "HV".indexOf(cmd) >= 0 ? 1 : cmd == 'C' ? 6 : cmd == 'Q' ? 4 : 2;
        if ("MLHVCQ".indexOf(cmd) < 0 || params.length % step != 0) {
            throw new IllegalArgumentException("Unsupported path command " + type);
        }
        for (int k = 0; k < params.length; k += step) {
            float ox = type != cmd ? at[0] : 0, oy = type != cmd ? at[1] : 0;
            float[] p = new float[step];
            for (int i = 0; i < step; i++) p[i] = params[k + i] + (cmd == 'V' || i % 2 == 1 ? oy : ox);
            if (cmd == 'H') {
                at[0] = p[0];
            } else if (cmd == 'V') {
                at[1] = p[0];
            } else {
                at[0] = p[step - 2];
                at[1] = p[step - 1];
            }
            if (cmd == 'M' && k == 0) {
                path.moveTo(at[0], at[1]);
                at[2] = at[0];
                at[3] = at[1];
            } else if (cmd == 'C') {
                path.cubicTo(p[0], p[1], p[2], p[3], p[4], p[5]);
            } else if (cmd == 'Q') {
                path.quadTo(p[0], p[1], p[2], p[3]);
            } else {
                path.lineTo(at[0], at[1]);
            }
        }
    }
}

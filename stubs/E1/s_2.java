// Stand-in for Fresco (outside code that can't be had here); only the members this project calls.
package E1;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/** Byte-array pool with one bucket per size in r (ascending); a request gets the smallest bucket that fits. */
public class s_2 {
    public final int[] r;
    private final Map<Integer, ArrayDeque<byte[]>> free = new HashMap<>();

    public s_2(int[] bucketSizes) {
        r = bucketSizes;
    }

    public synchronized byte[] get(int size) {
        int bucket = size;
        for (int s : r) {
            if (s >= size) {
                bucket = s;
                break;
            }
        }
        ArrayDeque<byte[]> queue = free.get(bucket);
        byte[] b = queue == null ? null : queue.poll();
        return b != null ? b : new byte[bucket];
    }

    public synchronized void release(byte[] buffer) {
        free.computeIfAbsent(buffer.length, k -> new ArrayDeque<>()).push(buffer);
    }
}

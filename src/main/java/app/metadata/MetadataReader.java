/*
 * Reads the font's table directory through a big-endian duplicate, finds the offset of the meta
 * table, then scans that table's map records for the emoji entry. It returns a slice over that
 * entry's bytes. The caller's buffer keeps its position and limit, because only duplicates are
 * moved.
 */
package app.metadata;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Finds the emoji metadata ("Emji" entry of the OpenType "meta" table) in a font file. */
public final class MetadataReader {
    public static ByteBuffer read(ByteBuffer font) throws IOException {
        ByteBuffer b = font.duplicate().order(ByteOrder.BIG_ENDIAN);
        // The table count is an unsigned 16-bit value at offset 4. Directory records start at 12
        // and are 16 bytes each: tag, checksum, offset, length.
        b.position(4);
        int tables = b.getShort() & 0xFFFF;
        b.position(12);
        long metaOffset = -1;
        for (int i = 0; i < tables; i++) {
            int tag = b.getInt();
            b.getInt();
            long offset = b.getInt() & 0xFFFFFFFFL;
            b.getInt();
            // If the tag repeats, the last record wins.
            if (tag == 0x6D657461) metaOffset = offset;
        }
        if (metaOffset >= 0) {
            // Skips 12 header bytes to reach the map count. Each map record holds a tag, an offset
            // from the table start, and a length.
            b.position((int) metaOffset + 12);
            long maps = b.getInt() & 0xFFFFFFFFL;
            for (long i = 0; i < maps; i++) {
                int tag = b.getInt();
                long offset = b.getInt() & 0xFFFFFFFFL;
                int length = b.getInt();
                if (tag == 0x456D6A69) {
                    ByteBuffer data = font.duplicate();
                    data.position((int) (metaOffset + offset));
                    data.limit(data.position() + length);
                    return data.slice();
                }
            }
        }
        // Reached both when no meta table exists and when it has no emoji entry.
        throw new IOException("Cannot read metadata.");
    }
}

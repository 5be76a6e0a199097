package app.buffers;

/** One entry of a map buffer: an int key and a typed value. */
public interface MapBufferEntry {
    enum DataType { BOOLEAN, INT, DOUBLE, STRING, MAP_BUFFER, OBJECT }

    int getKey();

    DataType getType();

    boolean getBooleanValue();

    int getIntValue();

    double getDoubleValue();

    String getStringValue();

    Object getMapBufferValue();

    Object getObjectValue();
}

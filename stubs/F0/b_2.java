// Stand-in for Lottie's FileExtension (outside code that can't be had here); only the members this project calls.
package F0;

/** Cache file type of a network animation; i = its file extension. */
public enum b_2 {
    JSON(".json"), ZIP(".zip"), GZIP(".gz");

    public final String i;

    b_2(String extension) {
        i = extension;
    }
}

// Stand-in for androidx.emoji2.text.TypefaceEmojiRasterizer (outside code that can't be had here); only the members this project calls.
package androidx.emoji2.text;

public class v_2 {
    public int c;
}

// Stand-in for androidx.emoji2.text.EmojiProcessor.EmojiProcessCallback (outside code that can't be had here); only the members this project calls.
package androidx.emoji2.text;

public interface o_2 {
    boolean o(CharSequence text, int start, int end, v_2 metadata);

    Object b();
}

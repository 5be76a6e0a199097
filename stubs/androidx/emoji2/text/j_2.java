// Stand-in for androidx.emoji2.text.EmojiCompat.MetadataRepoLoader (outside code that can't be had here); only the members this project calls.
package androidx.emoji2.text;

public interface j_2 {
    void a(l_2 callback);
}

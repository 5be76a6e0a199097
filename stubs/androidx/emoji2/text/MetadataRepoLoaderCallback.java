// Stand-in for androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback (outside code that can't be had here); only the members this project calls.
package androidx.emoji2.text;

import app.emoji.EmojiMetadata;

public abstract class MetadataRepoLoaderCallback {
    public abstract void onLoaded(EmojiMetadata metadata);

    public abstract void onLoadFailed(Throwable error);
}

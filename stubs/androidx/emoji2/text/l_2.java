// Stand-in for androidx.emoji2.text's executor-owning loader callback (outside code that can't be had here); only the members this project calls.
package androidx.emoji2.text;

import app.emoji.EmojiMetadata;
import java.util.concurrent.ThreadPoolExecutor;

public class l_2 {
    final MetadataRepoLoaderCallback callback;
    final ThreadPoolExecutor executor;

    public l_2(MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void onLoaded(EmojiMetadata metadata) {
        try {
            callback.onLoaded(metadata);
        } finally {
            executor.shutdown();
        }
    }

    public void onFailed(Throwable error) {
        try {
            callback.onLoadFailed(error);
        } finally {
            executor.shutdown();
        }
    }
}

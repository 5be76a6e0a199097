/*
 * Looks for an emoji font provider that belongs to a system app and builds a font loader for it.
 * createConfig scans the content providers that answer the emoji-font intent and skips any that is
 * not system-flagged. It wraps the first usable provider's authority, package and signing
 * certificates in a FontRequest and passes that to q_2. It returns null when no provider
 * qualifies.
 */
package emoji;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.provider.FontRequest;

import androidx.emoji2.text.q_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EmojiConfigs {
    public final q_2 b;

    private EmojiConfigs(q_2 loader) {
        b = loader;
    }

    public static EmojiConfigs createConfig(Context context) {
        PackageManager pm = context.getPackageManager();
        for (ResolveInfo info : pm.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
            ProviderInfo provider = info.providerInfo;
            // A provider missing its info or its application info is skipped like a non-system
            // one.
            if (provider == null || provider.applicationInfo == null
                    || (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) continue;
            try {
                List<byte[]> certs = new ArrayList<>();
                // Every signature of the provider's package goes into one certificate set. If the
                // package can no longer be found, NameNotFoundException is thrown and the loop
                // moves on to the next provider.
                for (Signature s : pm.getPackageInfo(provider.packageName, PackageManager.GET_SIGNATURES).signatures) {
                    certs.add(s.toByteArray());
                }
                // Wrapping the list once gives one accepted certificate set.
                FontRequest request = new FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font",
                        Collections.singletonList(certs));
                return new EmojiConfigs(new q_2(context, request));
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return null;
    }
}

/*
 * Defers a call on the legacy offline module to a Runnable, so the module and its Promise can be
 * handed to any executor or thread. When run executes, type 0 passes both to the module's static q
 * and every other type passes them to b.
 */
package app.callbacks;

import com.facebook.react.bridge.Promise;
import com.quarizo.telrinex.modules.TELRINEXOfflineModuleLegacy;

public final class LegacyOfflineRunnable implements Runnable {
    public final int type;
    public final TELRINEXOfflineModuleLegacy module;
    public final Promise promise;

    public LegacyOfflineRunnable(TELRINEXOfflineModuleLegacy module, Promise promise, int type) {
        this.type = type;
        this.module = module;
        this.promise = promise;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                TELRINEXOfflineModuleLegacy.q(this.module, this.promise);
                break;
            default:
                TELRINEXOfflineModuleLegacy.b(this.module, this.promise);
                break;
        }
    }
}

/*
 * Packs a legacy offline module, a Promise and a name into a Runnable, so a named operation can
 * run later on another thread. The type fixed at construction picks which of the module's static
 * methods receives all three when run executes.
 */
package app.callbacks;

import com.facebook.react.bridge.Promise;
import com.quarizo.telrinex.modules.TELRINEXOfflineModuleLegacy;

public final class LegacyOfflineTask implements Runnable {
    public final int type;
    public final Promise promise;
    public final TELRINEXOfflineModuleLegacy module;
    public final String name;

    public LegacyOfflineTask(int type, Promise promise, TELRINEXOfflineModuleLegacy module, String name) {
        this.type = type;
        this.module = module;
        this.promise = promise;
        this.name = name;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Types 0 to 3 map to o, p, a and d; 4 and every other value, negatives included, fall
        // through to i.
        switch (this.type) {
            case 0:
                TELRINEXOfflineModuleLegacy.o(this.module, this.promise, this.name);
                break;
            case 1:
                TELRINEXOfflineModuleLegacy.p(this.module, this.promise, this.name);
                break;
            case 2:
                TELRINEXOfflineModuleLegacy.a(this.module, this.promise, this.name);
                break;
            case 3:
                TELRINEXOfflineModuleLegacy.d(this.module, this.promise, this.name);
                break;
            default:
                TELRINEXOfflineModuleLegacy.i(this.module, this.promise, this.name);
                break;
        }
    }
}

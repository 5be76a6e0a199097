/*
 * Supplies a value from the offline module on demand through the ValueProvider interface. Type 0
 * returns the result of the module's static b, any other type that of h, and the result is
 * returned untyped as Object.
 */
package app.callbacks;

import com.quarizo.telrinex.modules.TELRINEXOfflineModule;

public final class OfflineSupplier implements provider.ValueProvider {
    public final int type;
    public final TELRINEXOfflineModule module;

    public OfflineSupplier(TELRINEXOfflineModule module, int type) {
        this.type = type;
        this.module = module;
    }

    @Override // provider.ValueProvider
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return TELRINEXOfflineModule.b(this.module);
            default:
                return TELRINEXOfflineModule.h(this.module);
        }
    }
}

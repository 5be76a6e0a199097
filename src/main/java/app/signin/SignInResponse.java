/*
 * Pairs a sign-in connection result with the account resolution result, both set at construction
 * and read through the public fields.
 */
package app.signin;

import app.accounts.ResolveAccountResult;
import com.google.android.gms.common.a_2;

public final class SignInResponse {
    public final a_2 connectionResult;
    public final ResolveAccountResult resolveAccountResult;

    public SignInResponse(a_2 connectionResult, ResolveAccountResult resolveAccountResult) {
        this.connectionResult = connectionResult;
        this.resolveAccountResult = resolveAccountResult;
    }
}

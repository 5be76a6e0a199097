package com.quarizo.telrinex.modules;

import com.facebook.react.bridge.Promise;

public class TELRINEXModule {
    public String accessToken;

    /** Resolves with the access token in use. */
    public static void a(TELRINEXModule module, Promise promise) {
        promise.resolve(module.accessToken);
    }

    /** Sets the access token and resolves with it. */
    public static void d(TELRINEXModule module, String token, Promise promise) {
        module.accessToken = token;
        promise.resolve(token);
    }
}

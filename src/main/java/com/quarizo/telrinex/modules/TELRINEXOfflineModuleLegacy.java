package com.quarizo.telrinex.modules;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.mapbox.bindgen.Expected;
import com.mapbox.maps.OfflineManager;
import com.mapbox.maps.OfflineRegionTilePyramidDefinition;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/** Legacy offline packs by name, each with its download state ("active" or "inactive"). */
public class TELRINEXOfflineModuleLegacy {
    public final Map<String, String> packs = new LinkedHashMap<>();

    static WritableMap pack(String name, String state) {
        WritableMap pack = Arguments.createMap();
        pack.putString("name", name);
        pack.putString("state", state);
        return pack;
    }

    /** Sets the named pack's state (null deletes it) and resolves; an unknown name rejects. */
    static void update(TELRINEXOfflineModuleLegacy m, Promise p, String name, String state) {
        if (!m.packs.containsKey(name)) {
            p.reject(new Exception("Unknown offline pack: " + name));
            return;
        }
        if (state == null) m.packs.remove(name); else m.packs.put(name, state);
        p.resolve(null);
    }

    /** Creates a pack named by the metadata's "name". */
    public static void m(TELRINEXOfflineModuleLegacy m, OfflineRegionTilePyramidDefinition definition, Promise p, byte[] metadata) {
        try {
            String name = new JSONObject(new String(metadata, StandardCharsets.UTF_8)).getString("name");
            m.packs.put(name, "active");
            p.resolve(pack(name, "active"));
        } catch (JSONException e) {
            p.reject(e);
        }
    }

    /** Lists the packs. */
    public static void q(TELRINEXOfflineModuleLegacy m, Promise p) {
        WritableArray list = Arguments.createArray();
        for (Map.Entry<String, String> e : m.packs.entrySet()) list.pushMap(pack(e.getKey(), e.getValue()));
        p.resolve(list);
    }

    /** Resets the database. */
    public static void b(TELRINEXOfflineModuleLegacy m, Promise p) {
        m.packs.clear();
        p.resolve(null);
    }

    // Deletes a pack.
    public static void o(TELRINEXOfflineModuleLegacy m, Promise p, String name) { update(m, p, name, null); }

    // Invalidates a pack: it downloads again.
    public static void p(TELRINEXOfflineModuleLegacy m, Promise p, String name) { update(m, p, name, "active"); }

    // Pauses a pack's download.
    public static void a(TELRINEXOfflineModuleLegacy m, Promise p, String name) { update(m, p, name, "inactive"); }

    // Resumes a pack's download.
    public static void d(TELRINEXOfflineModuleLegacy m, Promise p, String name) { update(m, p, name, "active"); }

    /** Resolves with a pack's status, or null for an unknown name. */
    public static void i(TELRINEXOfflineModuleLegacy m, Promise p, String name) {
        String state = m.packs.get(name);
        p.resolve(state == null ? null : pack(name, state));
    }

    // Region found: resolves with its status.
    public static void n(Promise p, TELRINEXOfflineModuleLegacy m, String name, Expected expected) { if (!TELRINEXOfflineModule.rejected(p, expected)) i(m, p, name); }

    // Region invalidated.
    public static void f(Promise p, TELRINEXOfflineModuleLegacy m, String name, Expected expected) { if (!TELRINEXOfflineModule.rejected(p, expected)) p(m, p, name); }

    // Region download resumed.
    public static void t(Promise p, TELRINEXOfflineModuleLegacy m, String name, Expected expected) { if (!TELRINEXOfflineModule.rejected(p, expected)) d(m, p, name); }

    // Region download paused.
    public static void k(Promise p, TELRINEXOfflineModuleLegacy m, String name, Expected expected) { if (!TELRINEXOfflineModule.rejected(p, expected)) a(m, p, name); }

    // Region deleted.
    public static void l(Promise p, TELRINEXOfflineModuleLegacy m, String name, Expected expected) { if (!TELRINEXOfflineModule.rejected(p, expected)) o(m, p, name); }

    // Any other region operation: resolves with its value.
    public static void h(Promise p, Object callback, Expected<?, ?> expected) { if (!TELRINEXOfflineModule.rejected(p, expected)) p.resolve(expected.getValue()); }

    // The lazily created offline manager.
    public static Object g(TELRINEXOfflineModuleLegacy m) { return new OfflineManager(); }
}

/*
 * Defines an HTML full-screen in-app message. All parsing is left to p0, and serialization adds
 * only a type key naming HTML_FULL to the parent's JSON.
 */
package com.braze.models.inappmessage;

import app.core.v9;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class e0 extends p0 {
    public e0(JSONObject jsonObject, v9 sessionHandle) throws JSONException {
        super(Objects.requireNonNull(jsonObject), Objects.requireNonNull(sessionHandle));
    }

    @Override
    public JSONObject forJsonPut() {
        // A cached JSON from c0() is returned as is, so the type key is added only when the JSON
        // is built fresh.
        final JSONObject cachedJson = c0();
        if (cachedJson != null) {
            return cachedJson;
        }
        JSONObject forJsonPut = super.forJsonPut();
        // If the put fails, the exception is swallowed and the JSON is returned without the type
        // key.
        try {
            forJsonPut.put("type", v().name());
        } catch (JSONException unused) {
        }
        return forJsonPut;
    }

    @Override
    public com.braze.enums.inappmessage.e v() {
        return com.braze.enums.inappmessage.e.HTML_FULL;
    }
}

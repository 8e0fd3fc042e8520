/*
 * Abstract base for in-app messages backed by a zipped assets archive. The archive URL is read
 * from the JSON at construction, returned by B(), written back by forJsonPut and listed by u() as
 * the only asset to fetch.
 */
package com.braze.models.inappmessage;

import app.core.ob;
import app.core.v9;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class p0 extends d0 implements f {
    public static final ob F = new ob();
    public String E;

    public p0(JSONObject jsonObject, v9 sessionHandle) throws JSONException {
        super(Objects.requireNonNull(jsonObject), Objects.requireNonNull(sessionHandle));
        String optString = jsonObject.optString("zipped_assets_url");
        // A blank or missing value skips F0, so E keeps its default, and putOpt later leaves the
        // key out if it is still null.
        if (!StringsKt.isBlank(optString)) {
            F0(optString);
        }
    }

    @Override
    public String B() {
        return this.E;
    }

    public void F0(String str) {
        this.E = str;
    }

    @Override
    public JSONObject forJsonPut() {
        // A cached JSON from c0() wins, so zipped_assets_url is added only when the JSON is built
        // fresh.
        final JSONObject cachedJson = c0();
        if (cachedJson != null) {
            return cachedJson;
        }
        JSONObject forJsonPut = super.forJsonPut();
        try {
            forJsonPut.putOpt("zipped_assets_url", B());
        } catch (JSONException unused) {
        }
        return forJsonPut;
    }

    @Override
    public List u() {
        ArrayList arrayList = new ArrayList();
        String zippedAssetsUrl = B();
        // Null or blank URLs are dropped, so the list holds zero or one entry.
        if (zippedAssetsUrl != null && !StringsKt.isBlank(zippedAssetsUrl)) {
            arrayList.add(zippedAssetsUrl);
        }
        return arrayList;
    }
}

/*
 * Abstract base for in-app messages that carry one image. The constructor stores image_url in E,
 * which c() returns, u() lists and forJsonPut writes back. An override URL set by p, or by m from
 * the extras, is kept apart in D and read through J, so it never changes what is serialized.
 */
package com.braze.models.inappmessage;

import android.graphics.Bitmap;

import app.core.nb;
import app.core.v9;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class o0 extends q implements e {
    public static final nb F = new nb();
    public Bitmap B;
    public boolean C;
    public String D;
    public String E;

    public o0(JSONObject jsonObject, v9 sessionHandle) throws JSONException {
        // bitmask 12 selects the superclass defaults for the two boolean arguments
        super(Objects.requireNonNull(jsonObject), Objects.requireNonNull(sessionHandle), false, false, 12, null);
        // optString gives an empty string rather than null for a missing key, and u() then skips
        // it as blank.
        B0(jsonObject.optString("image_url"));
    }

    public boolean A0() {
        return this.C;
    }

    public void B0(String str) {
        this.E = str;
    }

    @Override
    public String J() {
        return this.D;
    }

    @Override
    public JSONObject forJsonPut() {
        // A cached JSON from c0() is returned unchanged, with neither the parent's fields nor
        // image_url rebuilt.
        final JSONObject cachedJson = c0();
        if (cachedJson != null) {
            return cachedJson;
        }
        JSONObject forJsonPut = super.forJsonPut();
        try {
            // putOpt leaves out a null URL, and a JSONException is ignored so the rest still
            // serializes.
            forJsonPut.putOpt("image_url", c());
        } catch (JSONException unused) {
        }
        return forJsonPut;
    }

    @Override
    public String c() {
        return this.E;
    }

    @Override
    public Bitmap d() {
        return this.B;
    }

    @Override
    public void m(Map map) {
        if (!map.isEmpty()) {
            // Only the first value in the map's iteration order becomes the override. Keys are
            // ignored, and an empty map changes nothing.
            p(((String[]) map.values().toArray(new String[0]))[0]);
        }
    }

    @Override
    public void n(boolean isLoaded) {
        this.C = isLoaded;
    }

    @Override
    public void p(String imageUrlOverride) {
        this.D = imageUrlOverride;
    }

    @Override
    public List u() {
        ArrayList arrayList = new ArrayList();
        String imageUrl = c();
        // Null or blank URLs are dropped, so the list holds zero or one entry.
        if (imageUrl != null && !StringsKt.isBlank(imageUrl)) {
            arrayList.add(imageUrl);
        }
        return arrayList;
    }

    @Override
    public void x(Bitmap bitmap) {
        this.B = bitmap;
    }
}

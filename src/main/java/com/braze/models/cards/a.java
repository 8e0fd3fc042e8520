/*
 * Builds a captioned-image card from its JSON and keeps each parsed value in a final field that a
 * plain getter returns. The parent constructor runs first with the same JSON, session handle,
 * storage provider and source. Then each card key is read once. The card type that x() reports is
 * fixed at CAPTIONED_IMAGE.
 */
package com.braze.models.cards;

import app.core.v9;
import app.core.z9;

import com.braze.storage.z1;
import com.braze.support.m1;

import java.util.Objects;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class a extends f {
    public final float A;
    public final String x;
    public final String z;
    public final String u;
    public final String v;
    public final String w;
    public final String y;
    public final com.braze.enums.g B;

    public a(JSONObject cardJson, v9 sessionHandle, z1 cardStorageProvider, z9 source) throws JSONException {
        super(Objects.requireNonNull(cardJson), sessionHandle, cardStorageProvider, source);
        this.B = com.braze.enums.g.CAPTIONED_IMAGE;
        // Image, title and description are read with getString, so a missing key throws
        // JSONException and no card is built. The alternate image, URL and domain go through m1.p
        // instead.
        String string = cardJson.getString(com.braze.enums.f.CAPTIONED_IMAGE_IMAGE.c());
        this.u = string;
        this.v = m1.p(cardJson, com.braze.enums.f.CAPTIONED_IMAGE_ALT_IMAGE.c());
        String string2 = cardJson.getString(com.braze.enums.f.CAPTIONED_IMAGE_TITLE.c());
        this.w = string2;
        String string3 = cardJson.getString(com.braze.enums.f.CAPTIONED_IMAGE_DESCRIPTION.c());
        this.x = string3;
        this.y = m1.p(cardJson, com.braze.enums.f.CAPTIONED_IMAGE_URL.c());
        this.z = m1.p(cardJson, com.braze.enums.f.CAPTIONED_IMAGE_DOMAIN.c());
        // Aspect ratio falls back to 0.0 when the key is absent or not numeric, and the double is
        // narrowed to float.
        this.A = (float) cardJson.optDouble(com.braze.enums.f.CAPTIONED_IMAGE_ASPECT_RATIO.c(), 0.0d);
    }

    public final float V() {
        return this.A;
    }

    public final String W() {
        return this.x;
    }

    public final String X() {
        return this.z;
    }

    public final String Y() {
        return this.u;
    }

    @Override
    public String L() {
        return this.y;
    }

    public final String Z() {
        return this.w;
    }

    public final String f() {
        return this.v;
    }

    @Override
    public String toString() {
        // trimIndent removes the shared leading indentation and the blank first and last lines,
        // giving one field per line and ending with the parent's own text.
        String str = StringsKt.trimIndent("\n        CaptionedImageCard{imageUrl='" + this.u + "'\n        title='" + this.w + "'\n        description='" + this.x + "'\n        url='" + L() + "'\n        domain='" + this.z + "'\n        aspectRatio=" + this.A + "\n        " + super.toString() + "}\n\n        ");
        return str;
    }

    @Override
    public com.braze.enums.g x() {
        return this.B;
    }
}

/*
 * Builds a control card from JSON. All parsing is left to the parent constructor, and the card's
 * only state of its own is the CONTROL type that x() returns.
 */
package com.braze.models.cards;

import app.core.v9;
import app.core.z9;

import com.braze.storage.z1;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class g extends f {
    public final com.braze.enums.g u;

    public g(JSONObject cardJson, v9 sessionHandle, z1 cardStorageProvider, z9 source) throws JSONException {
        super(Objects.requireNonNull(cardJson), sessionHandle, cardStorageProvider, source);
        this.u = com.braze.enums.g.CONTROL;
    }

    @Override
    public String toString() {
        String str = "ControlCard{" + super.toString() + "}";
        return str;
    }

    @Override
    public com.braze.enums.g x() {
        return this.u;
    }
}

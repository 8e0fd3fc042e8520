package com.renmero.mobile.android.core.ui.deliveryinfo;

import android.content.res.Resources;

import app.core.si;

import com.renmero.mobile.android.core.common.domain.model.CollectionResult;
import com.renmero.mobile.android.core.ResourceIds;

import kotlin.text.StringsKt;
import javax.inject.Inject;

public final class DeliveryInfoTextProvider {

    public final Resources resources;

    @Inject
    public DeliveryInfoTextProvider(Resources resources) {
        this.resources = resources;
    }

    /**
     * Null input gives null, and a Failure gives the collection-note-unavailable string. A Success
     * gives its instructions, or null when StringsKt.isBlank is true for them. Any other code calls
     * si.a() and returns null.
     */
    public final String formatNote(CollectionResult collectionResult) {
        String text;
        int code = DeliveryInfoMapper.toCode(collectionResult, 0);
        if (code != -1) {
            if (code != 0) {
                if (code == 1) {
                    // Code 1 comes only from a Success, so this cast matches.
                    String collectionInstructions = ((CollectionResult.Success) collectionResult).getCollectionInstructions();
                    return StringsKt.isBlank(collectionInstructions) ? null : collectionInstructions;
                }
                si.a();
                return null;
            }
            text = this.resources.getString(ResourceIds.collectionNoteUnavailable);
        } else {
            text = null;
        }
        return text;
    }
}

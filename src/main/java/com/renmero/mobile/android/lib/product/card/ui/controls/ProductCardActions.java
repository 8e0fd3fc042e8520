package com.renmero.mobile.android.lib.product.card.ui.controls;

import androidx.compose.ui.r;
import androidx.compose.ui.semantics.h;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * One section of a product card (its controls row or its top icons): the accessibility custom
 * actions that the section offers, and the section's content, drawn with the modifier it is given.
 */
public final class ProductCardActions {
    private final List<h> customActions;
    private final Function3<r, androidx.compose.runtime.r, Integer, Unit> content;

    public ProductCardActions(List<h> customActions, Function3<r, androidx.compose.runtime.r, Integer, Unit> content) {
        this.customActions = customActions;
        this.content = content;
    }

    public List<h> getCustomActions() {
        return customActions;
    }

    public Function3<r, androidx.compose.runtime.r, Integer, Unit> getContent() {
        return content;
    }
}

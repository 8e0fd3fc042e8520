package com.renmero.mobile.android.lib.shoppinglists.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ShoppingListsContent {
    /**
     * Compose entry point: composer and changed are Compose call parameters, not app data.
     */
    void Content(Function0<Unit> onAction, Composer composer, int changed);
}

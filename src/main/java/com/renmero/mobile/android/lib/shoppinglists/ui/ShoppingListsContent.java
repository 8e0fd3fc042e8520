package com.renmero.mobile.android.lib.shoppinglists.ui;

import androidx.compose.runtime.Composer;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public interface ShoppingListsContent {
    /**
     * Compose entry point: requireFragment gives the hosting fragment that the lists navigate from; composer and changed
     * are Compose call parameters, not app data.
     */
    void Content(Function0<? extends Fragment> requireFragment, Composer composer, int changed);
}

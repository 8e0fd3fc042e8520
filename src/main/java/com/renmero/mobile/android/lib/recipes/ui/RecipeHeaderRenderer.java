/*
 * Compose contract rendering a header from a click callback plus Compose's Composer and changed
 * parameters.
 */
package com.renmero.mobile.android.lib.recipes.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

public interface RecipeHeaderRenderer {
    void renderHeader(Function0 onClick, Composer composer, int changed);
}

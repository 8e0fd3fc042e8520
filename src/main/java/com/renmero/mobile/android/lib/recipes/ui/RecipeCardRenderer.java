/*
 * Compose contract drawing a card from RecipeComponents at a given width, with header text, a
 * click callback, and content and footer slots, plus Compose's Composer and changed parameters.
 */
package com.renmero.mobile.android.lib.recipes.ui;

import androidx.compose.runtime.Composer;

import com.renmero.mobile.android.lib.recipes.domain.model.RecipeComponents;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public interface RecipeCardRenderer {
    void renderCard(RecipeComponents recipeComponents, float cardWidth, String headerText, Function0 onClick, Function2 content, Function2 footerContent, Composer composer, int changed);
}

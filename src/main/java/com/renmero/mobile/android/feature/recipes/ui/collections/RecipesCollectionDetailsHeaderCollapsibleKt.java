/*
 * Renders a collection header's title and description through recipeExpandableDescriptionBox,
 * limited to maxLines. RecipesCollectionDetailsHeaderCollapsible folds a check for each argument
 * into an invalidated bit set, and that set decides which branch runs. It also registers a lambda
 * that calls updateRecipesCollectionDetailsHeaderCollapsible, which re-invokes the composable with
 * the saved arguments.
 */
package com.renmero.mobile.android.feature.recipes.ui.collections;

import androidx.compose.animation.core.m;
import androidx.compose.animation.l;
import androidx.compose.foundation.layout.a4;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.platform.v6;

import com.renmero.mobile.android.feature.recipes.domain.model.CollectionDetailsUiModel;
import com.renmero.mobile.android.feature.recipes.ui.composables.RecipeExpandableDescriptionBoxKt;

import kotlin.Unit;

public abstract class RecipesCollectionDetailsHeaderCollapsibleKt {
	public static final void RecipesCollectionDetailsHeaderCollapsible(
		CollectionDetailsUiModel.Header header,
		int maxLines,
		r composer,
		int changed
	) {
		int invalidated;
		// Throws NullPointerException for a null header before composer is touched.
		header.getClass();
		r $composer = composer.h(-192118476);
		if ((changed & 6) == 0) {
			// When changed holds neither bit 2 nor bit 4, the header check decides the value: 4 if
			// it returns true, else 2. Bit 8 in changed picks G over W for that check.
			invalidated = (((changed & 8) == 0 ? $composer.W(header) : $composer.G(header)) ? 4 : 2) | changed;
		} else {
			invalidated = changed;
		}

		if ((changed & 0b00110000) == 0) {
			// Follows the same pattern for maxLines, with 32 or 16; this is skipped when changed
			// already holds bit 16 or 32.
			invalidated |= $composer.c(maxLines) ? 32 : 16;
		}

		// The mask 0b10011 is 19, and the first argument is false only when the masked value is
		// exactly 18. Example: changed 0 with both checks false gives 2 | 16 = 18, so only
		// $composer.N() runs.
		if ($composer.r((invalidated & 0b00010011) != 18, invalidated & 1)) {
			if (t.j()) {
				t.m(-192118476, invalidated, -1, "com.renmero.mobile.android.feature.recipes.ui.collections.RecipesCollectionDetailsHeaderCollapsible (RecipesCollectionDetailsHeaderCollapsible.kt:21)");
			}

			String description = header.getDescription();
			String title = header.getTitle();
			// animates size changes when the description expands or collapses
			androidx.compose.ui.r animatedModifier = a4.B(l.b(androidx.compose.ui.r.M0, m.l(0.0F, 0.0F, null, 7, null), null, 2, null), c.a_5.e(), false, 2, null);
			// The expression invalidated << 3 & 0x380 keeps only the maxLines bits. Example: 32 |
			// 2 shifts to 0x190 and masks to 0x180, dropping the header's bit.
			RecipeExpandableDescriptionBoxKt.recipeExpandableDescriptionBox(description, title, maxLines, v6.a(animatedModifier, "recipe-collection-details-description"), null, null, $composer, invalidated << 3 & 0x380, 48);
			if (t.j()) {
				t.l();
			}

		} else {
			$composer.N();
		}

		s4 endRestartGroup = $composer.l();
		if (endRestartGroup != null) {
			// The lambda keeps the original changed, not invalidated, so a rerun repeats every
			// argument check.
			endRestartGroup.a((restartComposer, restartChanged) -> updateRecipesCollectionDetailsHeaderCollapsible(header, maxLines, changed, restartComposer, restartChanged));
		}

	}

	public static Unit updateRecipesCollectionDetailsHeaderCollapsible(
		CollectionDetailsUiModel.Header header,
		int maxLines,
		int changed,
		r composer,
		int changedInt
	) {
		// Sets bit 1 of changed before passing it through w3.a; changedInt is unused.
		RecipesCollectionDetailsHeaderCollapsible(header, maxLines, composer, w3.a(changed | 1));
		return Unit.INSTANCE;
	}
}

/*
 * Lays out an icon, loaded from iconId and sized ICON_SIZE, followed by text in the theme's body
 * style, with the theme's small spacing between them. The row modifier is built from a block that
 * passes iconContentDescription to f1.g0 through applyContentDescription, while the icon call
 * receives null as its second argument. A check for each argument is folded into invalidated,
 * which selects the branch. The restart lambda re-enters through updateCollectionRecipeItemInfo
 * with the original arguments.
 */
package com.renmero.mobile.android.feature.recipes.ui.composables;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.graphics.vector.e;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.res.i;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class CollectionRecipeItemInfoKt {
	public static final void CollectionRecipeItemInfo(String text, int iconId, String iconContentDescription, r composer, int changed) {
		int invalidated = changed;
		// Both strings are null-checked up front; iconId is a primitive and cannot be null.
		text.getClass();
		iconContentDescription.getClass();
		r $composer = composer.h(1395330514);
		// Each argument gets a two-bit pair in invalidated: text 4 or 2, iconId 32 or 16,
		// description 256 or 128. A pair is set only when changed does not already hold it.
		if ((changed & 6) == 0) {
			invalidated = ($composer.W(text) ? 4 : 2) | changed;
		}

		if ((changed & 0b00110000) == 0) {
			invalidated |= $composer.c(iconId) ? 32 : 16;
		}

		if ((changed & 0b0110000000) == 0) {
			invalidated |= $composer.W(iconContentDescription) ? 256 : 128;
		}

		// The mask 0b10010011 is 147, and the first argument is false only when the masked value
		// is 146. That is 128 | 16 | 2: all three checks returned false and bit 1 is clear.
		if ($composer.r((invalidated & 0b10010011) != 146, invalidated & 1)) {
			if (t.j()) {
				t.m(1395330514, invalidated, -1, "com.renmero.mobile.android.feature.recipes.ui.composables.CollectionRecipeItemInfo (CollectionRecipeItemInfo.kt:27)");
			}

			androidx.compose.ui.r.a aVar = androidx.compose.ui.r.M0;
			// The mask 896 isolates the description pair. Example: changed 0 with W true gives
			// 256, so the block is rebuilt.
			boolean contentDescriptionChanged = (invalidated & 896) == 256;

			// remembered semantics block, rebuilt only when the content description changes
			Object semanticsBlock = $composer.E();
			// The block is also built when the stored value equals r.a_5.a(), not only on a
			// description change; a new block is stored with $composer.v.
			if (contentDescriptionChanged || semanticsBlock == r.a_5.a()) {
				semanticsBlock = (Function1<j1, Unit>) receiver -> applyContentDescription(iconContentDescription, receiver);
				$composer.v(semanticsBlock);
			}
			androidx.compose.ui.r rowModifier = a0.a(aVar, (Function1) semanticsBlock);
			androidx.compose.ui.c.c_2 verticalAlignment = androidx.compose.ui.c.a_5.i();
			k arrangement = k.a;
			SaltTheme saltTheme = SaltTheme.INSTANCE;
			// The spacing between icon and text is read from the theme on each run.
			z0 measurePolicy = t3.b(arrangement.r(saltTheme.getSpacing($composer, 6).getSmall()), verticalAlignment, $composer, 48);

			// The Long from m.b is folded to an int by Long.hashCode, which XORs its high and low
			// 32 bits.
			int compositeKeyHash = Long.hashCode(m.b($composer, 0));
			f0 f0Var = $composer.t();
			androidx.compose.ui.r materialized = androidx.compose.ui.m.h($composer, rowModifier);
			androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;

			Function0 constructor = nodeFactory.k();
			if ($composer.k() == null) {
				m.d();
			}
			$composer.J();
			// $composer.f() chooses between M(constructor) and u(); the b6 calls that follow run
			// in both cases.
			if ($composer.f()) {
				$composer.M(constructor);
			} else {
				$composer.u();
			}
			// Writes measurePolicy, f0Var, compositeKeyHash, the nodeFactory.j() entry and the
			// materialized row modifier, each paired with its nodeFactory entry.
			r updater = b6.c($composer);
			b6.g(updater, measurePolicy, nodeFactory.m());
			b6.g(updater, f0Var, nodeFactory.o());
			b6.g(updater, compositeKeyHash, nodeFactory.l());
			b6.f(updater, nodeFactory.j());
			b6.g(updater, materialized, nodeFactory.n());

			x3 rowScope = x3.a_5;
			androidx.compose.ui.r iconModifier = a4.m(aVar, ICON_SIZE);

			// invalidated & 112 forwards only the iconId pair, and 6 is ORed in. Example: a true
			// iconId check gives 32 | 6 = 38.
			n6.e(i.b(e.k, iconId, $composer, invalidated & 112 | 6), null, iconModifier, saltTheme.getColors($composer, 6).getIcon(), $composer, 432, 0);
			// invalidated & 14 forwards only the text pair.
			sd.h(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography($composer, 6).getBody(), $composer, invalidated & 14, 0, 131070);
			$composer.x();
			if (t.j()) {
				t.l();
			}
		} else {
			$composer.N();
		}

		s4 endRestartGroup = $composer.l();
		if (endRestartGroup != null) {
			// Captures the original changed, so a rerun repeats every argument check.
			endRestartGroup.a((restartComposer, restartChanged) -> updateCollectionRecipeItemInfo(text, iconId, iconContentDescription, changed, restartComposer, restartChanged));
		}

	}

	public static Unit updateCollectionRecipeItemInfo(
		String text,
		int iconId,
		String iconContentDescription,
		int changed,
		r composer,
		int changedInt
	) {
		// Sets bit 1 of changed via w3.a; changedInt is unused.
		CollectionRecipeItemInfo(text, iconId, iconContentDescription, composer, w3.a(changed | 1)
		);
		return Unit.INSTANCE;
	}

	/**
	 * Passes the description to f1.g0 on the given receiver; a null receiver throws
	 * NullPointerException first.
	 */
	public static final Unit applyContentDescription(String iconContentDescription, j1 $this$semantics) {
		$this$semantics.getClass();
		f1.g0(
			$this$semantics,
			iconContentDescription
		);
		return Unit.INSTANCE;
	}

	/**
	 * Computed once at class load from 14.0f and used for the icon modifier.
	 */
	public static final float ICON_SIZE = h.g(14.0f);
}

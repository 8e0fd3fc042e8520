/*
 * Shows a remote header image sized by a SizeDp, using 640 by 300 instead when bit 2 of $default
 * is set on that path. The size gives the aspect ratio and also goes to rememberContentfulImage.
 * The URL that call returns feeds RemoteShimmerImage, together with a placeholder painter in the
 * theme's colour. Argument checks are folded into invalidated, and a restart lambda re-enters
 * through updateRecipesCollectionDetailsHeaderImage.
 */
package com.renmero.mobile.android.feature.recipes.ui.collections;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.draw.j;
import androidx.compose.ui.graphics.painter.c;
import androidx.compose.ui.layout.k;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.core.ui.ImageKt;
import com.renmero.mobile.android.core.ui.utils.ContentfulImageKt;
import com.renmero.mobile.android.core.ui.utils.SizeDp;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;

public abstract class RecipesCollectionDetailsHeaderImageKt {
	public static final void RecipesCollectionDetailsHeaderImage(
		String imageUrl,
		SizeDp desiredImageSize,
		r composer,
		int changed,
		int $default
	) {
		SizeDp imageSize = desiredImageSize;
		int invalidated = changed;
		// A null imageUrl throws NullPointerException here; desiredImageSize gets no such check.
		imageUrl.getClass();
		r $composer = composer.h(1279663210);
		if ((changed & 6) == 0) {
			invalidated = (changed | ($composer.W(imageUrl) ? 4 : 2));
		}
		if ((changed & 0b00110000) == 0) {
			// When bit 2 of $default is set, the size adds 16 without calling W or G, because &&
			// stops before the check.
			invalidated |= ($default & 2) == 0 && ((changed & 64) == 0 ? $composer.W(desiredImageSize) : $composer.G(desiredImageSize)) ? 32 : 16;
		}
		if ($composer.r((invalidated & 0b00010011) != 18, invalidated & 1)) {
			$composer.H();
			if ((changed & 1) != 0 && !$composer.P()) {
				$composer.N();
				if (($default & 2) != 0) {
					// Clearing 112 (bits 16, 32 and 64) drops the size bits from invalidated when
					// the default bit is set.
					invalidated &= ~112;
				}
			} else {
				if (($default & 2) != 0) {
					// The default size is 640 by 300, each passed through h.g. That gives an
					// aspect ratio of 640 / 300, about 2.13.
					float width = h.g(640.0f);
					float height = h.g(300.0f);
					imageSize = new SizeDp(width, height, null);
					// Same clearing as in the other branch, so the substituted size's bits are not
					// forwarded.
					invalidated &= ~112;
				}
			}
			$composer.y();
			if (t.j()) {
				t.m(1279663210, invalidated, -1, "com.renmero.mobile.android.feature.recipes.ui.collections.RecipesCollectionDetailsHeaderImage (RecipesCollectionDetailsHeaderImage.kt:24)");
			}

			// Width over height in float division; a zero height would yield infinity or NaN.
			float aspectRatio = imageSize.getWidth() / imageSize.getHeight();
			// The flags combine the imageUrl bits (invalidated & 14), SizeDp.$stable shifted by 3,
			// and the size bits (invalidated & 112), so size bits cleared for the default are not
			// forwarded.
			String contentfulImageUrl = ContentfulImageKt.rememberContentfulImage(imageUrl, imageSize, $composer, ((invalidated & 14) | (SizeDp.$stable << 3)) | (invalidated & 112));
			androidx.compose.ui.r.a aVar = androidx.compose.ui.r.M0;
			// The aspect ratio is the only size input to this modifier; imageSize itself goes only
			// to rememberContentfulImage.
			androidx.compose.ui.r fixedAspectRatioModifier = m.b(a4.h(aVar, 0.0f, 1, null), aspectRatio, false, 2, null);
			SaltTheme saltTheme = SaltTheme.INSTANCE;
			fixedAspectRatioModifier = v6.a(j.a(fixedAspectRatioModifier, saltTheme.getShapes($composer, 6).getImage()), "recipe-collection-details-header-image");
			// The placeholder painter takes the theme's placeholder colour on every run.
			c placeholderPainter = new c(saltTheme.getColors($composer, 6).getPlaceholder(), null);
			ImageKt.RemoteShimmerImage(contentfulImageUrl, fixedAspectRatioModifier, k.a_5.a(), null, null, null, null, 0.0f, null, 0, false, placeholderPainter, $composer, 3456, c.l << 3, 2032);
			if (t.j()) {
				t.l();
			}

		} else {
			$composer.N();
		}

		s4 endRestartGroup = $composer.l();
		if (endRestartGroup != null) {
			final SizeDp sizeDp = imageSize;
			// imageSize may be reassigned above, so the lambda needs this effectively final copy.
			// The rerun gets the resolved size along with the same $default.
			endRestartGroup.a((restartComposer, restartChanged) -> updateRecipesCollectionDetailsHeaderImage(imageUrl, sizeDp, changed, $default, restartComposer, restartChanged));
		}

	}

	public static Unit updateRecipesCollectionDetailsHeaderImage(
		String imageUrl,
		SizeDp desiredImageSize,
		int changed,
		int $default,
		r composer,
		int changedInt
	) {
		// Sets bit 1 of changed via w3.a; changedInt is unused.
		RecipesCollectionDetailsHeaderImage(imageUrl, desiredImageSize, composer, w3.a(changed | 1), $default);
		return Unit.INSTANCE;
	}
}

/*
 * Shows one recipe collection as a media navigation card. The item's image URL is sized through
 * rememberContentfulImage, its title becomes the heading, and its recipe count fills a resource
 * string. The click callback goes straight to MediaNavigationCard.mediaNavigationCard. sizeDp may
 * be omitted and falls back to 630 by 144, and rVar falls back to r.M0. After drawing, a lambda is
 * registered that calls cardView again with the same arguments.
 */
package com.renmero.mobile.android.feature.recipes.ui.composables;

import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.h3;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.r;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.core.StyleIds;
import com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose.MediaCardContent;
import com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose.MediaCardImage;
import com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose.MediaNavigationCard;
import com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose.MediaNavigationCardSpacing;
import com.renmero.mobile.android.core.ui.utils.ContentfulImageKt;
import com.renmero.mobile.android.core.ui.utils.SizeDp;
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeCollectionItem;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* compiled from: RecipeCollectionCardView.kt */
public abstract class RecipeCollectionCardViewKt {
    /**
     * Exposed through getCardWidth; cardView itself does not read it.
     */
    public static final float cardWidth = h.g(328);

    public static final void cardView(r rVar, RecipeCollectionItem recipeCollectionItem, SizeDp sizeDp, Function0<Unit> function0, androidx.compose.runtime.r rVar2, int i10, int i11) {
        SizeDp sizeDp2 = sizeDp;
        int i12 = i10;
        recipeCollectionItem.getClass();
        function0.getClass();
        androidx.compose.runtime.r rVarX = rVar2.h(-1569199124);
        int i13 = i11 & 1;
        r rVar3;
        if (i13 != 0) {
            i12 = i10 | 6;
            rVar3 = rVar;
        } else if ((i10 & 6) == 0) {
            rVar3 = rVar;
            i12 = (rVarX.W(rVar) ? 4 : 2) | i10;
        } else {
            rVar3 = rVar;
        }
        // Each argument owns a pair of flag bits: 16/32 for recipeCollectionItem, 128/256 for
        // sizeDp and 1024/2048 for function0; bits 64 and 512 make the check use G instead of W
        // for item and size.
        if ((i10 & 48) == 0) {
            i12 |= ((i10 & 64) == 0 ? rVarX.W(recipeCollectionItem) : rVarX.G(recipeCollectionItem)) ? 32 : 16;
        }
        if ((i10 & 384) == 0) {
            // When bit 4 of i11 marks sizeDp as omitted, flag 128 is forced whatever value was
            // passed.
            i12 |= (i11 & 4) == 0 && ((i10 & 512) == 0 ? rVarX.W(sizeDp) : rVarX.G(sizeDp)) ? 256 : 128;
        }
        if ((i10 & 3072) == 0) {
            i12 |= rVarX.G(function0) ? 2048 : 1024;
        }
        // 1171 covers bit 1 and the low flag of each of the four arguments; the body is skipped
        // only when they read 2, 16, 128 and 1024 and bit 1 is clear.
        if (rVarX.r((i12 & 1171) != 1170, i12 & 1)) {
            rVarX.H();
            // When bit 1 of i10 is set and rVarX.P() is false, defaults are not rebuilt; otherwise
            // the modifier and an omitted size are filled in. In both paths an omitted size clears
            // bits 128, 256 and 512 (-897 is the complement of 896), so later shifted flags carry
            // no size flag from the caller.
            if ((i10 & 1) != 0 && !rVarX.P()) {
                rVarX.N();
                if ((i11 & 4) != 0) {
                    i12 &= -897;
                }
            } else {
                rVar3 = i13 != 0 ? r.M0 : rVar3;
                if ((i11 & 4) != 0) {
                    sizeDp2 = new SizeDp(h.g(630), h.g(144), null);
                    i12 &= -897;
                }
            }
            rVarX.y();
            if (t.j()) {
                t.m(-1569199124, i12, -1, "com.renmero.mobile.android.feature.recipes.ui.composables.RecipeCollectionCardView (RecipeCollectionCardView.kt:26)");
            }
            h3 h3VarE = e3.e(SaltTheme.INSTANCE.getSpacing(rVarX, 6).getSpacingNone());
            MediaNavigationCardSpacing mediaNavigationCardSpacingA = new MediaNavigationCardSpacing(1, 2, h3VarE);
            // getNumberOfRecipes is passed twice, once as the second argument and once inside the
            // format array, and the final true goes into the MediaCardContent.
            MediaCardContent mediaCardContent = new MediaCardContent(new MediaCardImage(ContentfulImageKt.rememberContentfulImage(recipeCollectionItem.getImage(), sizeDp2, rVarX, (SizeDp.$stable << 3) | ((i12 >> 3) & 112)), null, null), recipeCollectionItem.getTitle(), androidx.compose.ui.res.h.b(StyleIds.recipe_collection_number_of_recipes_with_arg, recipeCollectionItem.getNumberOfRecipes(), new Object[]{Integer.valueOf(recipeCollectionItem.getNumberOfRecipes())}, rVarX, 0), true);
            int i15 = MediaCardContent.VERSION;
            int i16 = i15 << 3;
            int i17 = i12 & 14;
            int i18 = MediaNavigationCardSpacing.$stable << 6;
            // The flag word combines rVar's bits (i12 & 14), fixed values for the content and
            // spacing types, and function0's bits shifted left by three and masked with 57344.
            MediaNavigationCard.mediaNavigationCard(rVar3, mediaCardContent, mediaNavigationCardSpacingA, null, function0, rVarX, i17 | i16 | i18 | (57344 & (i12 << 3)), 8);
            if (t.j()) {
                t.l();
            }
        } else {
            rVarX.N();
        }
        final SizeDp sizeDp3 = sizeDp2;
        final r rVar4 = rVar3;
        s4 s4VarZ = rVarX.l();
        if (s4VarZ != null) {
            // rVar4 and sizeDp3 carry the defaulted values, so the repeat call uses them rather
            // than the raw parameters.
            s4VarZ.a((obj, obj2) -> cardView$lambda$1(rVar4, recipeCollectionItem, sizeDp3, function0, i10, i11, obj, obj2));
        }
    }

    public static Unit cardView$lambda$1(r rVar, RecipeCollectionItem recipeCollectionItem, SizeDp sizeDp, Function0 function0, int i10, int i11, androidx.compose.runtime.r rVar2, int i12) {
        cardView(rVar, recipeCollectionItem, sizeDp, function0, rVar2, w3.a(i10 | 1), i11);
        return Unit.INSTANCE;
    }

    public static final float getCardWidth() {
        return cardWidth;
    }
}

/*
 * Draws the header image of a recipe details screen. The image URL and a requested size go through
 * rememberContentfulImage, and the resulting string is shown by ImageKt.RemoteShimmerImage. The
 * image's alt text, the theme's default shape and a painter in the theme placeholder colour go
 * with it. sizeDp may be omitted, in which case a single-value SizeDp of 270 is used. The same
 * flag-word, skip and repeat-call pattern as the other drawing methods in this package surrounds
 * the body.
 */
package com.renmero.mobile.android.feature.recipes.ui.composables;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.core.ui.ImageKt;
import com.renmero.mobile.android.core.ui.utils.ContentfulImageKt;
import com.renmero.mobile.android.core.ui.utils.SizeDp;
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeDetails;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;

/* compiled from: RecipeDetailsImage.kt */
public abstract class RecipeDetailsImageKt {
    public static final void detailsImage(r rVar, RecipeDetails.RecipeImage recipeImage, SizeDp sizeDp, androidx.compose.runtime.r rVar2, int i10, int i11) {
        SizeDp sizeDp2 = sizeDp;
        int i12 = i10;
        recipeImage.getClass();
        androidx.compose.runtime.r rVarX = rVar2.h(-31643414);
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
        if ((i10 & 48) == 0) {
            // Bit 64 makes the recipeImage check use G instead of W; either way the result sets
            // flag 32 or 16.
            i12 |= ((i10 & 64) == 0 ? rVarX.W(recipeImage) : rVarX.G(recipeImage)) ? 32 : 16;
        }
        if ((i10 & 384) == 0) {
            i12 |= (i11 & 4) == 0 && ((i10 & 512) == 0 ? rVarX.W(sizeDp) : rVarX.G(sizeDp)) ? 256 : 128;
        }
        // 147 covers bit 1 plus the low flags 2, 16 and 128 of the three arguments; a result of
        // 146 skips the body and runs rVarX.N().
        if (rVarX.r((i12 & 147) != 146, i12 & 1)) {
            rVarX.H();
            // Defaults are filled in only when bit 1 of i10 is clear or rVarX.P() is true; an
            // omitted size clears bits 128 to 512 in both paths, so the shifted flag given to
            // rememberContentfulImage never describes the caller's value.
            if ((i10 & 1) != 0 && !rVarX.P()) {
                rVarX.N();
                if ((i11 & 4) != 0) {
                    i12 &= -897;
                }
            } else {
                rVar3 = i13 != 0 ? r.M0 : rVar3;
                if ((i11 & 4) != 0) {
                    sizeDp2 = new SizeDp(h.g(270), null);
                    i12 &= -897;
                }
            }
            rVarX.y();
            if (t.j()) {
                t.m(-31643414, i12, -1, "com.renmero.mobile.android.feature.recipes.ui.composables.RecipeDetailsImage (RecipeDetailsImage.kt:26)");
            }
            // The modifier chain starts from rVar3, applies m.b with 1.0f and the a4.h fill, then
            // attaches the string recipe-details-image before the default shape is applied.
            r rVarD = v6.a(a4.h(m.b(rVar3, 1.0f, false, 2, null), 0.0f, 1, null), "recipe-details-image");
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            r rVarA = androidx.compose.ui.draw.j.a(rVarD, saltTheme.getShapes(rVarX, 6).getDefaultShape());
            int i14 = SizeDp.$stable;
            String strRememberContentfulImage = ContentfulImageKt.rememberContentfulImage(recipeImage.getUrl(), sizeDp2, rVarX, ((i12 >> 3) & 112) | (i14 << 3));
            // A new painter in the placeholder colour is built on each pass and given as the last
            // value argument to RemoteShimmerImage.
            androidx.compose.ui.graphics.painter.c cVar = new androidx.compose.ui.graphics.painter.c(saltTheme.getColors(rVarX, 6).getPlaceholderColor(), null);
            int i15 = androidx.compose.ui.graphics.painter.c.l;
            ImageKt.RemoteShimmerImage(strRememberContentfulImage, rVarA, null, recipeImage.getAltText(), null, null, null, 0.0f, null, 0, false, cVar, rVarX, 0, i15 << 3, 2036);
            if (t.j()) {
                t.l();
            }
        } else {
            rVarX.N();
        }
        s4 s4VarZ = rVarX.l();
        if (s4VarZ != null) {
            final r rVar4 = rVar3;
            final SizeDp sizeDp3 = sizeDp2;
            // The repeat call captures rVar4 and sizeDp3, so defaults chosen on this pass are
            // passed back in.
            s4VarZ.a((obj, obj2) -> detailsImage$lambda$1(rVar4, recipeImage, sizeDp3, i10, i11, obj, obj2));
        }
    }

    public static final Unit detailsImage$lambda$1(r rVar, RecipeDetails.RecipeImage recipeImage, SizeDp sizeDp, int i10, int i11, androidx.compose.runtime.r rVar2, int i12) {
        detailsImage(rVar, recipeImage, sizeDp, rVar2, w3.a(i10 | 1), i11);
        return Unit.INSTANCE;
    }
}

/*
 * Builds the ingredients card on a recipe's details screen. IngredientsCard resolves its bit flags
 * and default modifier, then gives SaltBox a lambda that runs ingredientsCardContent with the list
 * it captured. The content is a column: a header row with the title and the ingredient count, then
 * one text line per ingredient. When h.l() yields a restart scope, restartIngredientsCard is
 * registered so IngredientsCard can run again with the same captured arguments.
 */
package com.renmero.mobile.android.feature.recipes.ui.composables;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeDetails;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public abstract class IngredientsCardKt {
    /**
     * Registered at the end of IngredientsCard. It sets bit 0 of the saved changed flags before
     * w3.a and passes the original defaults mask back, so a defaulted modifier is again replaced
     * by r.M0.
     */
    public static Unit restartIngredientsCard(r modifier, List<RecipeDetails.Ingredient> ingredients, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        IngredientsCard(modifier, ingredients, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit ingredientsCardContent(List<RecipeDetails.Ingredient> ingredients, y boxScope, androidx.compose.runtime.r composer, int changed) {
        // Throws NullPointerException on a null scope before anything is emitted.
        boxScope.getClass();
        // The first argument is false only when bit 4 of changed is set and bit 0 is clear. For
        // example, changed = 0x10 gives 16 and goes to composer.N(), while 0x11 or 0 go on to
        // build the card.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-558022085, changed, -1,
                        "com.renmero.mobile.android.feature.recipes.ui.composables.IngredientsCard.<anonymous> (IngredientsCard.kt:34)");
            }
            k arrangement = k.a;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // The theme's column gap spaces the header and each ingredient line, and the row below
            // uses the row gap instead.
            k.f columnArrangement = arrangement.r(saltTheme.getSpacing(composer, 6).getColumnGap());
            r.a modifierCompanion = r.M0;
            androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
            // Outer column holding the header row and the ingredient lines
            z0 columnMeasurePolicy = g0.a(columnArrangement, alignment.k(), composer, 0);
            int columnKeyHash = Long.hashCode(m.b(composer, 0));
            f0 columnLocals = composer.t();
            r columnModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            androidx.compose.ui.node.t.a uiNode = androidx.compose.ui.node.t.P0;
            Function0 columnFactory = uiNode.k();
            if (composer.k() == null) {
                m.d();
            }
            // The column opened here stays open through the header row and the ingredient loop and
            // is closed by composer.x() after the loop, so every J must keep its later x when
            // children are added.
            composer.J();
            if (composer.f()) {
                composer.M(columnFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r columnUpdater = b6.c(composer);
            b6.g(columnUpdater, columnMeasurePolicy, uiNode.m());
            b6.g(columnUpdater, columnLocals, uiNode.o());
            b6.g(columnUpdater, columnKeyHash, uiNode.l());
            b6.f(columnUpdater, uiNode.j());
            b6.g(columnUpdater, columnModifier, uiNode.n());
            k0 columnScope = k0.a_5;
            // Header row with the title and the ingredient count
            androidx.compose.ui.c.c_2 verticalAlignment = alignment.a();
            z0 rowMeasurePolicy = t3.b(arrangement.r(saltTheme.getSpacing(composer, 6).getRowGap()), verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(m.b(composer, 0));
            f0 rowLocals = composer.t();
            r rowModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            Function0 rowFactory = uiNode.k();
            if (composer.k() == null) {
                m.d();
            }
            // This row is closed by composer.x() right after the count text and before the
            // ingredient loop, which makes the ingredient lines children of the column rather than
            // the row.
            composer.J();
            if (composer.f()) {
                composer.M(rowFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r rowUpdater = b6.c(composer);
            b6.g(rowUpdater, rowMeasurePolicy, uiNode.m());
            b6.g(rowUpdater, rowLocals, uiNode.o());
            b6.g(rowUpdater, rowKeyHash, uiNode.l());
            b6.f(rowUpdater, uiNode.j());
            b6.g(rowUpdater, rowModifier, uiNode.n());
            androidx.compose.foundation.layout.w3 rowScope = x3.a_5;
            r titleModifier = ModifierExtensions.mergeDescendantsIf$default(androidx.compose.foundation.z0.c(rowScope.b(modifierCompanion), false,
                    null, 3, null), false, 1, null);
            sd.h(androidx.compose.ui.res.h.c(ResourceIds.ingredients_title, composer, 0), titleModifier, 0L, null, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(composer, 6).getCardTitle(), composer, 0, 0, 131068);
            r countModifier = androidx.compose.foundation.z0.c(rowScope.b(modifierCompanion), false, null, 3, null);
            // The count string gets the list size as its only format argument, so three
            // ingredients pass 3, and an empty list still shows the header with 0.
            sd.h(androidx.compose.ui.res.h.d(ResourceIds.ingredients_count, new Object[]{ingredients.size()}, composer, 0), countModifier,
                    0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(composer, 6).getCardSubtitle(), composer, 0, 0,
                    131068);
            composer.x();
            composer.X(-1331374676);
            // Emits one body-styled text per ingredient, in list order, between X(-1331374676) and
            // the R() after the loop, and emits nothing for an empty list.
            for (RecipeDetails.Ingredient ingredient : ingredients) {
                r ingredientModifier = androidx.compose.foundation.z0.c(r.M0, false, null, 3, null);
                sd.h(ingredient.getDisplayString(), ingredientModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        SaltTheme.INSTANCE.getTypography(composer, 6).getBody(), composer, 48, 0, 131068);
            }
            composer.R();
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static final void IngredientsCard(r modifier, List<RecipeDetails.Ingredient> ingredients, androidx.compose.runtime.r rVar, int i, int i2) {
        // Throws NullPointerException at once on a null list, before any composer call.
        ingredients.getClass();
        androidx.compose.runtime.r h = rVar.h(354814090);
        // Bit 0 of i2 marks the modifier as defaulted: bits 1 and 2 of i3 are then set without
        // checking modifier, and r.M0 replaces it below. For example, i = 0 and i2 = 1 give i3 =
        // 6.
        int modifierDefaulted = i2 & 1;
        int i3;
        if (modifierDefaulted != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = (h.W(modifier) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        // Bits 4 and 5 cover ingredients the same way, with bit 6 of i choosing h.G over h.W, and
        // the result sets 32 or 16.
        if ((i & 0x30) == 0) {
            i3 |= ((i & 0x40) == 0 ? h.W(ingredients) : h.G(ingredients)) ? 32 : 16;
        }
        // This is false only when i3 & 0x13 is 18 (for example i3 = 0x12), in which case h.N()
        // runs and no box is built.
        if (h.r((i3 & 0x13) != 18, i3 & 1)) {
            if (modifierDefaulted != 0) {
                modifier = r.M0;
            }
            if (t.j()) {
                t.m(354814090, i3, -1,
                        "com.renmero.mobile.android.feature.recipes.ui.composables.IngredientsCard (IngredientsCard.kt:29)");
            }
            // The content lambda captures ingredients and forwards the scope, composer and changed
            // flags to ingredientsCardContent, under the same key -558022085 that the content
            // passes to t.m.
            SaltBoxKt.SaltBox(v6.a(a4.h(modifier, 0.0F, 1, null), "recipe-details-ingredients"),
                    false, false, null,
                    p.d(-558022085, true,
                    (Function3) (scope, composer, changed) -> ingredientsCardContent(ingredients, (y) scope, (androidx.compose.runtime.r) composer,
                    (Integer) changed), h, 54), h, 24576, 14);
            if (t.j()) {
                t.l();
            }
        } else {
            h.N();
        }
        s4 restartScope = h.l();
        if (restartScope != null) {
            // modifier is reassigned above, so the lambda captures this effectively final copy,
            // which holds the value after defaulting.
            r modifier2 = modifier;
            restartScope.a((composer, force) -> restartIngredientsCard(modifier2, ingredients, i, i2, composer, force));
        }
    }
}

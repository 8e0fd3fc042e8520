/*
 * Builds a clickable recipe card. recipeCardView resolves its defaulted modifier and click handler
 * and works out which arguments changed. It then hands tc.d a content lambda that calls
 * cardContent. cardContent places a remote image above a padded details column, which holds the
 * title and a row with a duration item and an optional servings item. cardWidthFor picks one of
 * two fixed card widths against a single breakpoint. When a restart scope is returned,
 * recipeCardView is re-entered through updateRecipeCardView with the caller's original masks.
 */
package com.renmero.mobile.android.feature.recipes.ui.composables;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.sd;
import androidx.compose.material3.tc;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.style.v;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.ImageKt;
import com.renmero.mobile.android.core.ui.RecipeDurationPresentation;
import com.renmero.mobile.android.core.ui.utils.ContentfulImageKt;
import com.renmero.mobile.android.core.ui.utils.SizeDp;
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class RecipeCardViewKt {
    /**
     * The three widths are read only by cardWidthFor in this file; largeCardWidth applies when the
     * width is not below widthBreakpoint.
     */
    public static final float largeCardWidth = h.g(200.0F);
    public static final float smallCardWidth = h.g(160.0F);
    public static final float widthBreakpoint = h.g(768.0F);

    /**
     * Returns smallCardWidth when h.f of width against widthBreakpoint is negative, and
     * largeCardWidth for zero or positive results, so the input only chooses between the two fixed
     * widths and never scales them.
     */
    public static final float cardWidthFor(float width) {
        if (h.f(width, widthBreakpoint) < 0) {
            return smallCardWidth;
        }
        return largeCardWidth;
    }

    /**
     * Card body, passed in by recipeCardView under key 1158973041, the same key its own t.m call
     * reports. The first argument to composer.r is false only when the two low bits of changed
     * equal exactly 2; when the check fails, the body is bypassed and composer.N runs instead.
     * Otherwise it emits three nested node blocks, each opened with J and then M or u, and each
     * closed by one of the three x calls at the end.
     */
    public static Unit cardContent(RecipeItem recipeItem, SizeDp sizeDp, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1158973041, changed, -1,
                        "com.renmero.mobile.android.feature.recipes.ui.composables.RecipeCardView.<anonymous> (RecipeCardView.kt:46)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            k arrangement = k.a;
            k.n topArrangement = arrangement.k();
            androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
            z0 columnPolicy = g0.a(topArrangement, alignment.k(), composer, 0);
            // Every node block reads a key hash, the local map and a materialized modifier before
            // opening its node, then writes policy, local map, key hash and modifier through b6 in
            // this fixed order; the details and row blocks below repeat the same sequence.
            int columnKeyHash = Long.hashCode(m.b(composer, 0));
            f0 columnLocalMap = composer.t();
            androidx.compose.ui.r columnModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 columnFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(columnFactory);
            } else {
                composer.u();
            }
            r columnUpdater = b6.c(composer);
            b6.g(columnUpdater, columnPolicy, nodeCompanion.m());
            b6.g(columnUpdater, columnLocalMap, nodeCompanion.o());
            b6.g(columnUpdater, columnKeyHash, nodeCompanion.l());
            b6.f(columnUpdater, nodeCompanion.j());
            b6.g(columnUpdater, columnModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            androidx.compose.ui.r imageModifier = androidx.compose.foundation.layout.m.b(modifierCompanion, 1.0F,
                    false, 2, null);
            // sizeDp reaches only this call, which turns the item's image and sizeDp into the URL
            // string handed to RemoteImage.
            String imageUrl = ContentfulImageKt.rememberContentfulImage(recipeItem.getImage(), sizeDp, composer,
                    SizeDp.$stable << 3);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            int painterFlags = androidx.compose.ui.graphics.painter.c.l;
            // Both painter arguments are built from the theme's placeholder colour, so the same
            // flat colour fills both slots; painterFlags is shifted into two separate positions of
            // the flags mask, one for each painter.
            ImageKt.RemoteImage(imageModifier, imageUrl, null, null,
                    new androidx.compose.ui.graphics.painter.c(saltTheme.getColors(composer, 6).getPlaceholderColor(),
                            null),
                    new androidx.compose.ui.graphics.painter.c(saltTheme.getColors(composer, 6).getPlaceholderColor(),
                            null),
                    null, null, null, null, null, null, 0.0F, null, 0, composer,
                    painterFlags << 12 | 0x186 | painterFlags << 15, 0, 32712);
            float spacing = saltTheme.getSpacing(composer, 6).getContentSpacing();
            // Only the details column gets the content-spacing padding; the image above it has
            // none, and the same spacing value also separates the title from the info row.
            androidx.compose.ui.r paddedModifier = e3.m(modifierCompanion, spacing);
            z0 detailsPolicy = g0.a(arrangement.r(saltTheme.getSpacing(composer, 6).getContentSpacing()),
                    alignment.k(), composer, 0);
            int detailsKeyHash = Long.hashCode(m.b(composer, 0));
            f0 detailsLocalMap = composer.t();
            androidx.compose.ui.r detailsModifier = androidx.compose.ui.m.h(composer, paddedModifier);
            Function0 detailsFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(detailsFactory);
            } else {
                composer.u();
            }
            r detailsUpdater = b6.c(composer);
            b6.g(detailsUpdater, detailsPolicy, nodeCompanion.m());
            b6.g(detailsUpdater, detailsLocalMap, nodeCompanion.o());
            b6.g(detailsUpdater, detailsKeyHash, nodeCompanion.l());
            b6.f(detailsUpdater, nodeCompanion.j());
            b6.g(detailsUpdater, detailsModifier, nodeCompanion.n());
            // The title gets 2 in the argument slot where recipeDescriptionColumn passes its
            // maxLines, together with v.a.b() as the overflow value and the card title style.
            sd.h(recipeItem.getTitle(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, v.a.b(), false, 2,
                    2, null, saltTheme.getTypography(composer, 6).getCardTitleStyle(), composer, 0, 221568, 77822);
            androidx.compose.ui.r rowFillModifier = a4.h(modifierCompanion, 0.0F, 1, null);
            z0 rowPolicy = t3.b(arrangement.h(), alignment.l(), composer, 6);
            int rowKeyHash = Long.hashCode(m.b(composer, 0));
            f0 rowLocalMap = composer.t();
            androidx.compose.ui.r rowModifier = androidx.compose.ui.m.h(composer, rowFillModifier);
            Function0 rowFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(rowFactory);
            } else {
                composer.u();
            }
            r rowUpdater = b6.c(composer);
            b6.g(rowUpdater, rowPolicy, nodeCompanion.m());
            b6.g(rowUpdater, rowLocalMap, nodeCompanion.o());
            b6.g(rowUpdater, rowKeyHash, nodeCompanion.l());
            b6.f(rowUpdater, nodeCompanion.j());
            b6.g(rowUpdater, rowModifier, nodeCompanion.n());
            x3 rowScope = x3.a_5;
            // The formatted duration is the visible label, and it is also prefixed with the
            // durationLabel resource and a space to form the description: for example, a label of
            // Time and a formatted 45 min give Time 45 min.
            String formattedDuration = RecipeDurationPresentation.INSTANCE.formatDuration(recipeItem.getTotalTimeMinutes(),
                    composer, 48);
            String durationDescription = androidx.compose.ui.res.h.c(ResourceIds.durationLabel, composer, 0) + " "
                    + formattedDuration;
            CollectionRecipeItemInfoKt.CollectionRecipeItemInfo(formattedDuration, DrawableIds.durationIcon, durationDescription,
                    composer, 0);
            // Each branch opens its own group key with X and closes it with R, so the two keys
            // differ by one between the no-servings and servings cases. Without servings only the
            // empty group is emitted, and the row holds just the duration item.
            if (recipeItem.getServings() == null) {
                composer.X(-1908203836);
                composer.R();
            } else {
                composer.X(-1908203835);
                // The servings number feeds both the visible text through String.valueOf and the
                // servingsFormat resource as its single format argument.
                CollectionRecipeItemInfoKt.CollectionRecipeItemInfo(String.valueOf(recipeItem.getServings().getNumber()),
                        DrawableIds.servingsIcon,
                        androidx.compose.ui.res.h.d(ResourceIds.servingsFormat,
                                new Object[]{recipeItem.getServings().getNumber()}, composer, 0),
                        composer, 0);
                Unit unit = Unit.INSTANCE;
                composer.R();
            }
            // These three x calls close, in order, the row, the details column and the outer
            // column opened above, so adding or removing a node block needs a matching change in
            // this count.
            composer.x();
            composer.x();
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * No-op lambda body used as the default click handler by recipeCardView.
     */
    public static final Unit doNothing() {
        return Unit.INSTANCE;
    }

    /**
     * Entry point for the card. A defaults value of 1 marks modifier as defaulted and a value of 8
     * marks onClick; recipeItem and sizeDp have no default. Each parameter owns a slot in changed
     * and dirty (6, 0x30, 0x180, 0xc00). When the caller left a slot at zero, the slot is filled
     * from W or G, using the larger code (4, 32, 256 or 2048) when that call returns true and the
     * smaller one otherwise.
     */
    public static final void recipeCardView(androidx.compose.ui.r modifier, RecipeItem recipeItem, SizeDp sizeDp,
            Function0 onClick, r composer, int changed, int defaults) {
        int dirty = changed;
        r restartComposer = composer.h(768007654);
        int modifierDefault = defaults & 1;
        androidx.compose.ui.r cardModifier;
        if (modifierDefault != 0) {
            // A defaulted modifier has its slot forced to 6, which sets the 0x2 bit the skip test
            // below looks for, so a default never by itself makes that test's first argument true.
            dirty = changed | 6;
            cardModifier = modifier;
        } else if ((changed & 6) == 0) {
            cardModifier = modifier;
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            cardModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            // For recipeItem and sizeDp, the extra caller bit (0x40 or 0x200) selects G instead of
            // W when checking the argument.
            dirty |= ((changed & 0x40) == 0 ? restartComposer.W(recipeItem) : restartComposer.G(recipeItem)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? restartComposer.W(sizeDp) : restartComposer.G(sizeDp)) ? 256 : 128;
        }
        int onClickDefault = defaults & 8;
        Function0 clickHandler;
        if (onClickDefault != 0) {
            dirty |= 0xc00;
            clickHandler = onClick;
        } else if ((changed & 0xc00) == 0) {
            clickHandler = onClick;
            dirty |= restartComposer.G(onClick) ? 2048 : 1024;
        } else {
            clickHandler = onClick;
        }
        // Masking with 0x493 keeps bit 0 and the low bit of each slot, and the result equals 1170
        // only when every slot holds its smaller code. With changed 0 and all four checks false,
        // dirty is 2|16|128|1024 = 1170, so the first argument to r is false. If recipeItem's
        // check returns true instead, dirty becomes 1186, which masks to 1154, and the first
        // argument is true.
        if (restartComposer.r((dirty & 0x493) != 1170, dirty & 1)) {
            // Defaults are resolved only in this branch: modifier falls back to r.M0, and onClick
            // gets a no-op lambda. That lambda is built and handed to v only when E() returns the
            // r.a_5.a() marker; otherwise the value from E() is reused.
            if (modifierDefault != 0) {
                cardModifier = androidx.compose.ui.r.M0;
            }
            if (onClickDefault != 0) {
                Object rememberedClick = restartComposer.E();
                if (rememberedClick == r.a_5.a()) {
                    rememberedClick = (Function0) () -> doNothing();
                    restartComposer.v(rememberedClick);
                }
                clickHandler = (Function0) rememberedClick;
            }
            if (t.j()) {
                t.m(768007654, dirty, -1,
                        "com.renmero.mobile.android.feature.recipes.ui.composables.RecipeCardView (RecipeCardView.kt:38)");
            }
            // The semantics block is held the same way as the default click handler; it ignores
            // its receiver, and a0.c receives it together with true and the resolved modifier.
            Object semanticsBlock = restartComposer.E();
            if (semanticsBlock == r.a_5.a()) {
                semanticsBlock = (Function1) receiver -> ignoreSemantics((j1) receiver);
                restartComposer.v(semanticsBlock);
            }
            // The expression dirty >> 9 & 0xe moves onClick's 0xc00 slot down to the first slot,
            // which matches clickHandler as tc.d's first argument; for a defaulted onClick, 0xc00
            // >> 9 gives 6. The content lambda captures recipeItem and sizeDp directly.
            tc.d(clickHandler, a0.c(cardModifier, true, (Function1) semanticsBlock), false,
                    SaltTheme.INSTANCE.getShapes(restartComposer, 6).getCardShape(), 0L, 0L, 0.0F, 0.0F, null, null,
                    p.d(1158973041, true,
                            (Function2) (contentComposer, contentChanged) -> cardContent(recipeItem, sizeDp,
                                    (r) contentComposer, (Integer) contentChanged),
                            restartComposer, 54),
                    restartComposer, dirty >> 9 & 0xe | 0x6000000, 6, 756);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // The restart lambda passes the resolved modifier and handler but the caller's original
        // changed and defaults, so the defaults are resolved again on the next call.
        s4 updateScope = restartComposer.l();
        if (updateScope != null) {
            androidx.compose.ui.r finalModifier = cardModifier;
            Function0 finalClickHandler = clickHandler;
            updateScope.a((nextComposer, ignoredChanged) -> updateRecipeCardView(finalModifier, recipeItem, sizeDp,
                    finalClickHandler, changed, defaults, nextComposer, (Integer) ignoredChanged));
        }
    }

    public static final Unit ignoreSemantics(j1 receiver) {
        return Unit.INSTANCE;
    }

    /**
     * Re-entry for the restart lambda: ORs 1 into the original changed mask before w3.a and
     * ignores the mask it receives.
     */
    public static Unit updateRecipeCardView(androidx.compose.ui.r modifier, RecipeItem recipeItem, SizeDp sizeDp,
            Function0 onClick, int changed, int defaults, r composer, int ignoredChanged) {
        recipeCardView(modifier, recipeItem, sizeDp, onClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

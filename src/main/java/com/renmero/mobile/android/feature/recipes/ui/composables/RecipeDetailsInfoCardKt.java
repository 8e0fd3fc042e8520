/*
 * Renders recipe info cards: one card shows an icon, a title and an optional description inside a
 * SaltBox, and two list layouts arrange several such cards. RecipeDetailsInfoCardsCompact stacks
 * rows of two cards in a column, while RecipeDetailsInfoCardsMedium places four cards in one row.
 * Both fetch each card by index with getOrNull, so a slot past the end of the list gets a null
 * model, and RecipeDetailsInfoCard lays out a box with no content for it, which still takes its
 * weighted share of width. For a non-null model, RecipeDetailsInfoCard builds a combined
 * title-and-description string for setCardSemantics and hands the model to
 * RecipeDetailsInfoCardContent for the inner layout. Each composable registers a lambda on the
 * scope returned by composer.l() that calls it again with the same arguments and with changed | 1
 * passed through w3.a.
 */
package com.renmero.mobile.android.feature.recipes.ui.composables;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e2;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.g2;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.graphics.vector.e;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.res.i;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.feature.recipes.ui.details.RecipeInfoCardModel;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/**
 * Holds only static functions. Every composable takes its real parameters first, then a composer,
 * a changed bit mask and a defaults bit mask.
 */
public abstract class RecipeDetailsInfoCardKt {
    /**
     * Draws one card, or a bare box when the model is null. The modifier's state sits in bits 1–2
     * of dirty (values 2, 4 or 6) and the model's state sits in bits 4–6 (values 16, 32, 48 or
     * 64).
     */
    public static final void RecipeDetailsInfoCard(r modifier, final RecipeInfoCardModel recipeInfoCardModel, androidx.compose.runtime.r parentComposer, final int changed, final int defaults) {
        final r scopeModifier;
        androidx.compose.runtime.r composer = parentComposer.h(385874573);
        // Bit 0 of defaults means the caller left the modifier out, so the argument is ignored and
        // r.M0 is used in its place further down.
        int defaultModifier = defaults & 1;
        int dirty;
        if (defaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // When the caller gave no state for the modifier, it is probed with W, giving 4 when
            // that returns true and 2 otherwise. For example, changed = 0 and W false gives dirty
            // = 2.
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // The model slot is probed with G when bit 64 of changed is set and with W otherwise,
            // adding 32 on true and 16 on false.
            dirty |= ((changed & 64) == 0 ? composer.W(recipeInfoCardModel) : composer.G(recipeInfoCardModel)) ? 32 : 16;
        }
        // 19 masks bits 0, 1 and 4. For example, modifier bits 2 plus model bits 16 with bit 0
        // clear give 18, so the first argument is false. Any 4, 32 or set bit 0 makes it true.
        // When r returns false, the else branch only calls N() and lays nothing out.
        if (composer.r((dirty & 19) != 18, dirty & 1)) {
            r currentModifier = defaultModifier != 0 ? r.M0 : modifier;
            if (t.j()) {
                t.m(385874573, dirty, -1, "com.renmero.mobile.android.feature.recipes.ui.composables.RecipeDetailsInfoCard (RecipeDetailsInfoCard.kt:95)");
            }
            // The null path returns early and registers its own callback through
            // recomposeInfoCardAlt, so the shared registration at the end of the method runs only
            // for a non-null model or a skip.
            if (recipeInfoCardModel == null) {
                // Without a model only an empty box is laid out
                composer.X(-2037924821);
                // The node is built with J, then M(nodeFactory) or u() depending on f(), then the
                // five b6 updates, and is closed by x(). The same sequence repeats for every
                // layout node in this file, so each J must stay matched with one x.
                z0 measurePolicy = androidx.compose.foundation.layout.t.h(androidx.compose.ui.c.a_5.o(), false);
                int compositeKeyHash = Long.hashCode(m.b(composer, 0));
                f0 localMap = composer.t();
                r materializedModifier = androidx.compose.ui.m.h(composer, currentModifier);
                androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
                Function0 nodeFactory = nodeCompanion.k();
                if (composer.k() == null) {
                    m.d();
                }
                composer.J();
                if (composer.f()) {
                    composer.M(nodeFactory);
                } else {
                    composer.u();
                }
                androidx.compose.runtime.r updater = b6.c(composer);
                b6.g(updater, measurePolicy, nodeCompanion.m());
                b6.g(updater, localMap, nodeCompanion.o());
                b6.g(updater, compositeKeyHash, nodeCompanion.l());
                b6.f(updater, nodeCompanion.j());
                b6.g(updater, materializedModifier, nodeCompanion.n());
                androidx.compose.foundation.layout.z boxScope = androidx.compose.foundation.layout.z.a;
                composer.x();
                composer.R();
                if (t.j()) {
                    t.l();
                }
                s4 emptyScope = composer.l();
                if (emptyScope != null) {
                    // The modifier is copied to a final local so the lambda captures the value
                    // actually used, which is r.M0 when the defaults bit was set.
                    final r emptyModifier = currentModifier;
                    emptyScope.a(new Function2() {
                        @Override
                        public final Object invoke(Object obj, Object obj2) {
                            return RecipeDetailsInfoCardKt.recomposeInfoCardAlt(emptyModifier, recipeInfoCardModel, changed, defaults, (androidx.compose.runtime.r) obj, ((Integer) obj2).intValue());
                        }
                    });
                    return;
                }
                return;
            }
            // The non-null path opens and at once closes a group with its own key, so both
            // branches of the null check leave the X/R calls balanced.
            composer.X(-2037853707);
            composer.R();
            final String title = recipeInfoCardModel.getTitle();
            String description = recipeInfoCardModel.getDescription();
            // A null description becomes "", so a title "Prep" with no description gives "Prep\n
            // ", including the trailing space after the newline.
            final String str = title + "\n " + (description == null ? "" : description);
            // This tagged modifier is used only on this path. The empty box for a null model gets
            // the untagged one.
            r taggedModifier = v6.a(currentModifier, recipeInfoCardModel.getTag());
            // The Function1 is rebuilt and stored with v only when W reports a change for the
            // string, or when E() returns the empty sentinel r.a_5.a() on first use. Otherwise the
            // stored lambda, which captured the earlier string, is reused.
            boolean descriptionChanged = composer.W(str);
            Object semanticsBlock = composer.E();
            if (descriptionChanged || semanticsBlock == androidx.compose.runtime.r.a_5.a()) {
                semanticsBlock = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return RecipeDetailsInfoCardKt.setCardSemantics(str, (j1) obj);
                    }
                };
                composer.v(semanticsBlock);
            }
            // The content lambda closes over the model and forwards SaltBox's scope, composer and
            // changed value to RecipeDetailsInfoCardContent.
            SaltBoxKt.SaltBox(a0.a(taggedModifier, (Function1) semanticsBlock), false, false, null, p.d(305347132, true, new Function3() {
                @Override
                public final Object invoke(Object obj, Object obj2, Object obj3) {
                    return RecipeDetailsInfoCardKt.RecipeDetailsInfoCardContent(recipeInfoCardModel, (y) obj, (androidx.compose.runtime.r) obj2, ((Integer) obj3).intValue());
                }
            }, composer, 54), composer, 24576, 14);
            if (t.j()) {
                t.l();
            }
            // The lambda registered below gets the modifier actually applied. In the skip branch
            // it gets the raw argument instead.
            scopeModifier = currentModifier;
        } else {
            composer.N();
            scopeModifier = modifier;
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return RecipeDetailsInfoCardKt.recomposeInfoCard(scopeModifier, recipeInfoCardModel, changed, defaults, (androidx.compose.runtime.r) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Lays out a full-width column whose children are rows of two equally weighted cards, spaced
     * by the theme's itemSpacing both between rows and between cards in a row.
     */
    public static final void RecipeDetailsInfoCardsCompact(r modifier, final List<RecipeInfoCardModel> recipeInfoCards, androidx.compose.runtime.r parentComposer, final int changed, final int defaults) {
        final r scopeModifier;
        r givenModifier;
        androidx.compose.runtime.r composer = parentComposer.h(324630362);
        int defaultModifier = defaults & 1;
        int dirty = changed;
        if (defaultModifier != 0) {
            dirty |= 6;
            givenModifier = modifier;
        } else if ((changed & 6) == 0) {
            dirty |= composer.W(modifier) ? 4 : 2;
            givenModifier = modifier;
        } else {
            givenModifier = modifier;
        }
        // Same bit layout as RecipeDetailsInfoCard, with the list in the 16/32/48/64 slot.
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composer.W(recipeInfoCards) : composer.G(recipeInfoCards)) ? 32 : 16;
        }
        if (composer.r((dirty & 19) != 18, dirty & 1)) {
            r currentModifier = defaultModifier != 0 ? r.M0 : givenModifier;
            if (t.j()) {
                t.m(324630362, dirty, -1, "com.renmero.mobile.android.feature.recipes.ui.composables.RecipeDetailsInfoCardsCompact (RecipeDetailsInfoCard.kt:66)");
            }
            // Only the outer column gets this extra a4.h wrapping. Each row below starts again
            // from currentModifier.
            r columnModifier = a4.h(currentModifier, 0.0f, 1, null);
            z0 columnMeasurePolicy = g0.a(k.a.r(SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing()), androidx.compose.ui.c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, columnModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, columnMeasurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            // Two cards per row
            int rowCount = (int) Math.ceil(recipeInfoCards.size() / 2.0);
            composer.X(-156262472);
            // cardIndex runs on across rows, so row n holds indices 2n and 2n + 1. With 5 cards,
            // the last row asks for index 5 and getOrNull returns null, so that slot becomes an
            // empty box.
            int cardIndex = 0;
            for (int row = 0; row < rowCount; row++) {
                // Each row is built from currentModifier with g2.Min, not from the column's
                // modifier.
                r rowModifier = e2.a(currentModifier, g2.Min);
                z0 rowMeasurePolicy = t3.b(k.a.r(SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing()), androidx.compose.ui.c.a_5.l(), composer, 0);
                int rowKeyHash = Long.hashCode(m.b(composer, 0));
                f0 rowLocalMap = composer.t();
                r materializedRowModifier = androidx.compose.ui.m.h(composer, rowModifier);
                androidx.compose.ui.node.t.a rowNodeCompanion = androidx.compose.ui.node.t.P0;
                Function0 rowNodeFactory = rowNodeCompanion.k();
                if (composer.k() == null) {
                    m.d();
                }
                composer.J();
                if (composer.f()) {
                    composer.M(rowNodeFactory);
                } else {
                    composer.u();
                }
                androidx.compose.runtime.r rowUpdater = b6.c(composer);
                b6.g(rowUpdater, rowMeasurePolicy, rowNodeCompanion.m());
                b6.g(rowUpdater, rowLocalMap, rowNodeCompanion.o());
                b6.g(rowUpdater, rowKeyHash, rowNodeCompanion.l());
                b6.f(rowUpdater, rowNodeCompanion.j());
                b6.g(rowUpdater, materializedRowModifier, rowNodeCompanion.n());
                x3 rowScope = x3.a_5;
                composer.X(-1532198090);
                for (int column = 0; column < 2; column++) {
                    // Each card gets weight 1.0f in the row, so the two slots split the width
                    // evenly whether or not a model exists. The only changed bits passed are
                    // RecipeInfoCardModel.$stable shifted left by 3, with defaults 0, so the
                    // modifier built here is always used.
                    RecipeDetailsInfoCard(a4.d(androidx.compose.foundation.layout.w3.c(rowScope, r.M0, 1.0f, false, 2, null), 0.0f, 1, null), CollectionsKt.getOrNull(recipeInfoCards, cardIndex), composer, RecipeInfoCardModel.$stable << 3, 0);
                    cardIndex++;
                }
                // R closes the per-row X(-1532198090) group and x closes the row node, in the
                // reverse order they were opened.
                composer.R();
                composer.x();
            }
            // After the loop, R closes the X(-156262472) group and x closes the outer column node.
            composer.R();
            composer.x();
            if (t.j()) {
                t.l();
            }
            scopeModifier = currentModifier;
        } else {
            composer.N();
            scopeModifier = givenModifier;
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return RecipeDetailsInfoCardKt.recomposeInfoCardsCompact(scopeModifier, recipeInfoCards, changed, defaults, (androidx.compose.runtime.r) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Lays out one full-width row of exactly four card slots, each with weight 1.0f and spaced by
     * the theme's itemSpacing.
     */
    public static final void RecipeDetailsInfoCardsMedium(r modifier, final List<RecipeInfoCardModel> recipeInfoCards, androidx.compose.runtime.r parentComposer, final int changed, final int defaults) {
        final r scopeModifier;
        r givenModifier;
        androidx.compose.runtime.r composer = parentComposer.h(-1197396214);
        int defaultModifier = defaults & 1;
        int dirty = changed;
        if (defaultModifier != 0) {
            dirty |= 6;
            givenModifier = modifier;
        } else if ((changed & 6) == 0) {
            dirty |= composer.W(modifier) ? 4 : 2;
            givenModifier = modifier;
        } else {
            givenModifier = modifier;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composer.W(recipeInfoCards) : composer.G(recipeInfoCards)) ? 32 : 16;
        }
        if (composer.r((dirty & 19) != 18, dirty & 1)) {
            r currentModifier = defaultModifier != 0 ? r.M0 : givenModifier;
            if (t.j()) {
                t.m(-1197396214, dirty, -1, "com.renmero.mobile.android.feature.recipes.ui.composables.RecipeDetailsInfoCardsMedium (RecipeDetailsInfoCard.kt:42)");
            }
            // The row width comes from a4.h and its height comes from e2.a with g2.Min.
            r rowModifier = e2.a(a4.h(currentModifier, 0.0f, 1, null), g2.Min);
            z0 rowMeasurePolicy = t3.b(k.a.r(SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing()), androidx.compose.ui.c.a_5.l(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, rowModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, rowMeasurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            x3 rowScope = x3.a_5;
            composer.X(344386551);
            // Four cards in one row, with a spacer before the third
            for (int index = 0; index < 4; index++) {
                // Both branches open and close a group with a different key, so the group count
                // per iteration stays the same whether or not the spacer is emitted. The d4.a call
                // runs only when index is 2.
                if (index == 2) {
                    composer.X(-1476734831);
                    d4.a(r.M0, composer, 6);
                    composer.R();
                } else {
                    composer.X(-1476655068);
                    composer.R();
                }
                // Only indices 0 to 3 are read. A shorter list leaves trailing slots as empty
                // boxes, and items from index 4 onward are never shown.
                RecipeDetailsInfoCard(a4.d(androidx.compose.foundation.layout.w3.c(rowScope, r.M0, 1.0f, false, 2, null), 0.0f, 1, null), CollectionsKt.getOrNull(recipeInfoCards, index), composer, RecipeInfoCardModel.$stable << 3, 0);
            }
            // R closes the X(344386551) loop group and x closes the row node.
            composer.R();
            composer.x();
            if (t.j()) {
                t.l();
            }
            scopeModifier = currentModifier;
        } else {
            composer.N();
            scopeModifier = givenModifier;
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return RecipeDetailsInfoCardKt.recomposeInfoCardsMedium(scopeModifier, recipeInfoCards, changed, defaults, (androidx.compose.runtime.r) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Inner layout of a non-null card: a column holding a row with a 20 dp icon and the title,
     * then the description below, when one exists. It returns Unit so it can serve as the
     * Function3 body passed to SaltBox.
     */
    public static Unit RecipeDetailsInfoCardContent(RecipeInfoCardModel recipeInfoCardModel, y boxScope, androidx.compose.runtime.r composer, int changed) {
        // Here the mask is 17 (bits 0 and 4). A value of 16 with bit 0 clear makes the first
        // argument false, and the body then only calls N().
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(305347132, changed, -1, "com.renmero.mobile.android.feature.recipes.ui.composables.RecipeDetailsInfoCard.<anonymous> (RecipeDetailsInfoCard.kt:109)");
            }
            // iconSize sets the icon's size through a4.m and is reused in the description's start
            // padding.
            final float iconSize = h.g(20.0f);
            r.a modifierCompanion = r.M0;
            k arrangement = k.a;
            k.n verticalArrangement = arrangement.k();
            androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
            z0 columnMeasurePolicy = g0.a(verticalArrangement, alignment.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, columnMeasurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            androidx.compose.ui.c.c_2 verticalAlignment = alignment.i();
            // The row uses arrangement.j() and the vertical alignment alignment.i(), with 48 as
            // its changed value.
            z0 rowMeasurePolicy = t3.b(arrangement.j(), verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(m.b(composer, 0));
            f0 rowLocalMap = composer.t();
            r materializedRowModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            Function0 rowNodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(rowNodeFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r rowUpdater = b6.c(composer);
            b6.g(rowUpdater, rowMeasurePolicy, nodeCompanion.m());
            b6.g(rowUpdater, rowLocalMap, nodeCompanion.o());
            b6.g(rowUpdater, rowKeyHash, nodeCompanion.l());
            b6.f(rowUpdater, nodeCompanion.j());
            b6.g(rowUpdater, materializedRowModifier, nodeCompanion.n());
            x3 rowScope = x3.a_5;
            r iconModifier = a4.m(modifierCompanion, iconSize);
            // getIconResId() is read on every pass. The icon is tinted with the theme's iconTint
            // and given a null description.
            e icon = i.b(e.k, recipeInfoCardModel.getIconResId(), composer, 6);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            n6.e(icon, null, iconModifier, saltTheme.getColors(composer, 6).getIconTint(), composer, 432, 0);
            // Only the start padding is set, equal to itemSpacing, which separates the title from
            // the icon. mergeDescendantsIf$default is called with its defaults.
            r titleModifier = ModifierExtensions.mergeDescendantsIf$default(e3.q(modifierCompanion, saltTheme.getSpacing(composer, 6).getItemSpacing(), 0.0f, 0.0f, 0.0f, 14, null), false, 1, null);
            sd.h(recipeInfoCardModel.getTitle(), titleModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(composer, 6).getTitleStyle(), composer, 0, 0, 131068);
            // This x pairs with the row's J, so the description below falls into the column under
            // the icon-and-title row, not beside it.
            composer.x();
            String description = recipeInfoCardModel.getDescription();
            // isBlank also rejects whitespace-only text, so "  " is hidden the same way as null or
            // "".
            if (description == null || StringsKt.isBlank(description)) {
                composer.X(768703248);
                composer.R();
            } else {
                // The start padding adds the icon width to the title's gap. For example, an
                // itemSpacing of 8 dp gives h.g(8 + 20) = 28 dp.
                composer.X(768473135);
                // Description is indented to line up with the title next to the icon
                r descriptionModifier = e3.q(modifierCompanion, h.g(saltTheme.getSpacing(composer, 6).getItemSpacing() + iconSize), 0.0f, 0.0f, 0.0f, 14, null);
                // getDescription() is read a second time here. The null and blank check above only
                // covers the earlier value.
                sd.h(recipeInfoCardModel.getDescription(), descriptionModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(composer, 6).getBodyStyle(), composer, 0, 0, 131068);
                composer.R();
            }
            // Closes the column node opened first in this method.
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
     * Callback for the non-null and skipped paths. It calls RecipeDetailsInfoCard again with the
     * captured modifier, model and defaults, and sets bit 0 of changed before passing it through
     * w3.a. The force argument is not read.
     */
    public static Unit recomposeInfoCard(r modifier, RecipeInfoCardModel recipeInfoCardModel, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        RecipeDetailsInfoCard(modifier, recipeInfoCardModel, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same call as recomposeInfoCard. It is registered only by the null-model path, which returns
     * before the shared registration.
     */
    public static Unit recomposeInfoCardAlt(r modifier, RecipeInfoCardModel recipeInfoCardModel, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        RecipeDetailsInfoCard(modifier, recipeInfoCardModel, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Body of the cached Function1 in RecipeDetailsInfoCard. It applies f1.g0 with the combined
     * title-and-description string and f1.L0 with false to the j1 receiver, then returns Unit.
     */
    public static final Unit setCardSemantics(String str, j1 semantics) {
        f1.g0(semantics, str);
        f1.L0(semantics, false);
        return Unit.INSTANCE;
    }

    /**
     * Calls RecipeDetailsInfoCardsCompact again with the captured modifier, list and defaults, and
     * sets bit 0 of changed before passing it through w3.a. The raw List cast is safe because only
     * the original typed list is captured.
     */
    public static Unit recomposeInfoCardsCompact(r modifier, List list, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        RecipeDetailsInfoCardsCompact(modifier, list, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Calls RecipeDetailsInfoCardsMedium again in the same way, so the four-slot row is rebuilt
     * from the same list reference.
     */
    public static Unit recomposeInfoCardsMedium(r modifier, List list, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        RecipeDetailsInfoCardsMedium(modifier, list, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

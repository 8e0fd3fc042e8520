/*
 * Builds a selected-promotions section in an outer column: a title string picked by whether any
 * promotion is selected, then either one row per selected promotion (type icon beside a column of
 * its text lines) or a no-selection message, and a secondary SaltButton wired to onSelectDiscount
 * that appears only when getHasAnyPromotions() is true. SelectedPromotionsUi reads both flags and
 * the list from SelectedPromotionsUiState and delegates to title, content, noContent and button.
 * Each function packs per-argument bits into a dirty int, branches on a bitmask test, then hands
 * scope.a a lambda that re-enters it through a restart entry adding bit 0 to the original changed.
 */
package com.renmero.mobile.android.lib.promoselector.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.unit.h;

import app.core.si;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.lib.promoselector.model.SelectedPromotion;
import com.renmero.mobile.android.lib.promoselector.ui.state.SelectedPromotionsUiState;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class SelectedPromotionsUiKt {
    /**
     * The value 18 passed through h.g; content gives every promotion icon this one size.
     */
    public static final float iconSize = h.g(18);

    /**
     * Arguments use two-bit slots in changed: bits 1-2 for modifier, 4-5 for state, 7-8 for
     * onSelectDiscount, with bit 0 separate; bit 0 of defaults makes the body replace modifier
     * with androidx.compose.ui.r.M0.
     */
    public static final void SelectedPromotionsUi(androidx.compose.ui.r modifier, SelectedPromotionsUiState state, Function0 onSelectDiscount, r composer, int changed, int defaults) {
        r group = composer.h(1777886584);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            // With modifier defaulted, both bits of its slot are forced on, so group.W is never
            // called for it.
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // Only when the caller left the slot at 0 does one group.W check write 4 or 2 into it;
            // otherwise the caller's bits stand.
            dirty = (group.W(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 6 of changed picks whether state is checked with group.W or group.G; the result
            // writes 32 or 16 into the state slot.
            dirty |= ((changed & 0x40) == 0 ? group.W(state) : group.G(state)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= group.G(onSelectDiscount) ? 256 : 128;
        }
        // 0x93 keeps bits 0, 1, 4 and 7, so the first argument is false only when each slot holds
        // its lower value (2, 16, 128) and bit 0 is clear: dirty 146 gives false, while 147, or
        // 148 from a 4 in the modifier slot (148 & 0x93 = 144), give true.
        if (group.r((dirty & 0x93) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(1777886584, dirty, -1, "com.renmero.mobile.android.lib.promoselector.ui.SelectedPromotionsUi (SelectedPromotionsUi.kt:40)");
            }
            // taggedModifier feeds the outer column's materializedModifier; the rows inside
            // content start again from androidx.compose.ui.r.M0 instead.
            androidx.compose.ui.r taggedModifier = v6.a(modifier, "SelectedPromotionsUi_SelectedPromotionsUi");
            z0 columnPolicy = g0.a(k.a.k(), androidx.compose.ui.c.a_5.k(), group, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(group, 0));
            f0 localMap = group.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(group, taggedModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (group.k() == null) {
                androidx.compose.runtime.m.d();
            }
            // This J is closed by the x call after the branches below; every J in this file is
            // matched by one later x, in nested order.
            group.J();
            // group.f() chooses between passing nodeFactory to group.M and calling group.u();
            // either way the same five b6 updates follow in the same order.
            if (group.f()) {
                group.M(nodeFactory);
            } else {
                group.u();
            }
            r updater = b6.c(group);
            b6.g(updater, columnPolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            // The title takes the same flag that chooses the branch below, so its string and the
            // body under it always agree.
            title(state.getHasSelectedPromotions(), group, 0);
            // Both branches assign modifierCompanion and saltTheme, which Java requires before the
            // button branch can reuse them for its spacer.
            androidx.compose.ui.r.a modifierCompanion;
            SaltTheme saltTheme;
            // With selections, sectionSpacing separates the title from the list; without,
            // itemSpacing precedes the message instead.
            if (state.getHasSelectedPromotions()) {
                // Each branch opens its own X key and closes it with R, so exactly one pair is
                // emitted whichever way the test goes.
                group.X(1977513814);
                modifierCompanion = androidx.compose.ui.r.M0;
                saltTheme = SaltTheme.INSTANCE;
                d4.a(a4.i(modifierCompanion, saltTheme.getSpacing(group, 6).getSectionSpacing()), group, 0);
                content(state.getSelectedPromotions(), group, 0);
                group.R();
            } else {
                group.X(1977706324);
                modifierCompanion = androidx.compose.ui.r.M0;
                saltTheme = SaltTheme.INSTANCE;
                d4.a(a4.i(modifierCompanion, saltTheme.getSpacing(group, 6).getItemSpacing()), group, 0);
                noContent(group, 0);
                group.R();
            }
            // This test is independent of hasSelectedPromotions: the button appears whenever
            // getHasAnyPromotions() is true, even with no selection.
            if (state.getHasAnyPromotions()) {
                group.X(1977871585);
                d4.a(a4.i(modifierCompanion, saltTheme.getSpacing(group, 6).getSectionSpacing()), group, 0);
                // dirty >> 6 & 0xe moves onSelectDiscount's bits 7-8 down to bits 1-2, the slot
                // button reads: 256 >> 6 = 4 and 128 >> 6 = 2, while bit 6 lands on bit 0 and is
                // masked off.
                button(onSelectDiscount, group, dirty >> 6 & 0xe);
                group.R();
            } else {
                // The empty X/R pair keeps the no-button path's group calls in step with the
                // button path.
                group.X(1978043604);
                group.R();
            }
            group.x();
            if (t.j()) {
                t.l();
            }
        } else {
            group.N();
        }
        // modifier may have been reassigned above, so it is copied into an effectively final local
        // for the lambda, which passes the caller's original changed and defaults rather than
        // dirty.
        androidx.compose.ui.r finalModifier = modifier;
        s4 scope = group.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> selectedPromotionsUi(finalModifier, state, onSelectDiscount, changed, defaults, nextComposer, force));
        }
    }

    // Restart entry used by the recompose scope of SelectedPromotionsUi.
    public static Unit selectedPromotionsUi(androidx.compose.ui.r modifier, SelectedPromotionsUiState state, Function0 onSelectDiscount, int changed, int defaults, r composer, int flags) {
        SelectedPromotionsUi(modifier, state, onSelectDiscount, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void title(boolean hasSelectedPromotions, r composer, int changed) {
        int dirty = changed;
        r group = composer.h(852760703);
        // Only when the caller left bits 1-2 clear does group.a on the flag write 4 or 2 there.
        if ((changed & 6) == 0) {
            dirty = (group.a(hasSelectedPromotions) ? 4 : 2) | changed;
        }
        // The first argument is false only when bits 0-1 of dirty equal 2: dirty 2 gives false, 4
        // or 5 give true.
        if (group.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(852760703, dirty, -1, "com.renmero.mobile.android.lib.promoselector.ui.SelectedPromotionsUiTitle (SelectedPromotionsUi.kt:66)");
            }
            String text;
            // Each string lookup sits in its own X/R pair, one key per outcome of
            // hasSelectedPromotions.
            if (hasSelectedPromotions) {
                group.X(-835714215);
                text = androidx.compose.ui.res.h.c(ResourceIds.selectedPromotionsTitle, group, 0);
                group.R();
            } else {
                // Unreachable: the first branch already handled this case.
                if (hasSelectedPromotions) {
                    group.X(-835715306);
                    group.R();
                    si.a();
                    return;
                }
                group.X(-835711778);
                text = androidx.compose.ui.res.h.c(ResourceIds.noSelectedPromotionsTitle, group, 0);
                group.R();
            }
            // Only the text and SaltTheme's titleStyle vary here; the same argument pattern,
            // ending in 131070, recurs for the message and for each detail line.
            sd.h(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    SaltTheme.INSTANCE.getTypography(group, 6).getTitleStyle(), group, 0, 0, 131070);
            if (t.j()) {
                t.l();
            }
        } else {
            group.N();
        }
        s4 scope = group.l();
        if (scope != null) {
            // The lambda captures hasSelectedPromotions and the original changed, not dirty.
            scope.a((nextComposer, force) -> titleUi(hasSelectedPromotions, changed, nextComposer, force));
        }
    }

    // Restart entry used by the recompose scope of title.
    public static Unit titleUi(boolean hasSelectedPromotions, int changed, r composer, int flags) {
        title(hasSelectedPromotions, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void button(Function0 onSelectDiscount, r composer, int changed) {
        int dirty = changed;
        r group = composer.h(-1443788605);
        if ((changed & 6) == 0) {
            dirty = (group.G(onSelectDiscount) ? 4 : 2) | changed;
        }
        if (group.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(-1443788605, dirty, -1, "com.renmero.mobile.android.lib.promoselector.ui.SelectedPromotionsUiButton (SelectedPromotionsUi.kt:80)");
            }
            String label = androidx.compose.ui.res.h.c(ResourceIds.selectDiscountButton, group, 0);
            // The button's modifier is built from androidx.compose.ui.r.M0, not from any caller
            // modifier, since button takes none.
            androidx.compose.ui.r buttonModifier = v6.a(a4.h(androidx.compose.ui.r.M0, 0.0f, 1, null),
                    "SelectedPromotionsUi_SelectDiscountTestTag");
            // dirty << 3 & 0x70 moves onSelectDiscount's bits 1-2 into bits 4-5, the second
            // argument's slot (4 << 3 = 32, 2 << 3 = 16); 0x186 sets both bits of the first and
            // third slots, which hold ButtonStyle2.Secondary and buttonModifier.
            SaltButtonKt.SaltButton(ButtonStyle2.Secondary, onSelectDiscount, buttonModifier, label, null, null, null, false,
                    false, null, null, group, dirty << 3 & 0x70 | 0x186, 0, 2032);
            if (t.j()) {
                t.l();
            }
        } else {
            group.N();
        }
        s4 scope = group.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> buttonUi(onSelectDiscount, changed, nextComposer, force));
        }
    }

    // Restart entry used by the recompose scope of button.
    public static Unit buttonUi(Function0 onSelectDiscount, int changed, r composer, int flags) {
        button(onSelectDiscount, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void noContent(r composer, int changed) {
        r group = composer.h(-1622326671);
        // With no arguments to check, the first argument is false only when changed is 0; the
        // restart entry's added bit 0 makes it true.
        if (group.r(changed != 0, changed & 1)) {
            if (t.j()) {
                t.m(-1622326671, changed, -1, "com.renmero.mobile.android.lib.promoselector.ui.SelectedPromotionsUiNoContent (SelectedPromotionsUi.kt:92)");
            }
            sd.h(androidx.compose.ui.res.h.c(ResourceIds.noSelectedPromotionsMessage, group, 0), null, 0L, null, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    SaltTheme.INSTANCE.getTypography(group, 6).getMessageStyle(), group, 0, 0, 131070);
            if (t.j()) {
                t.l();
            }
        } else {
            group.N();
        }
        s4 scope = group.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> noContentUi(changed, nextComposer, force));
        }
    }

    // Restart entry used by the recompose scope of noContent.
    public static Unit noContentUi(int changed, r composer, int flags) {
        noContent(composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void content(List list, r composer, int changed) {
        int dirty = changed;
        r group = composer.h(-2015709426);
        // Bit 3 of changed picks group.W or group.G for list; the result writes 4 or 2 into bits
        // 1-2.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? group.W(list) : group.G(list)) ? 4 : 2) | changed;
        }
        if (group.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(-2015709426, dirty, -1, "com.renmero.mobile.android.lib.promoselector.ui.SelectedPromotionsUiContent (SelectedPromotionsUi.kt:102)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            // The outer column here starts from androidx.compose.ui.r.M0, so the spacing around
            // the list comes only from SelectedPromotionsUi's spacers.
            z0 columnPolicy = g0.a(k.a.k(), androidx.compose.ui.c.a_5.k(), group, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(group, 0));
            f0 localMap = group.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(group, modifierCompanion);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (group.k() == null) {
                androidx.compose.runtime.m.d();
            }
            group.J();
            if (group.f()) {
                group.M(nodeFactory);
            } else {
                group.u();
            }
            r updater = b6.c(group);
            b6.g(updater, columnPolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            // This X and the R after the loop bracket all the rows; key 1546022337 brackets each
            // promotion's lines the same way.
            group.X(861220440);
            // Each promotion is a row: its icon, then a column of its text lines.
            for (SelectedPromotion promotion : (List<SelectedPromotion>) list) {
                // The raw list is iterated as SelectedPromotion, so an element of another type
                // throws ClassCastException when reached; an empty list still emits the outer
                // column with no rows.
                androidx.compose.ui.r.a baseModifier = androidx.compose.ui.r.M0;
                SaltTheme saltTheme = SaltTheme.INSTANCE;
                // itemSpacing goes both into each row's modifier through e3.o and into the gap
                // between icon and text column through arrangement.r.
                androidx.compose.ui.r rowModifier = e3.o(baseModifier, 0.0f, saltTheme.getSpacing(group, 6).getItemSpacing(), 1, null);
                k arrangement = k.a;
                k.f rowArrangement = arrangement.r(saltTheme.getSpacing(group, 6).getItemSpacing());
                androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
                z0 rowPolicy = t3.b(rowArrangement, alignment.l(), group, 0);
                int rowKeyHash = Long.hashCode(androidx.compose.runtime.m.b(group, 0));
                f0 rowLocalMap = group.t();
                androidx.compose.ui.r rowMaterializedModifier = androidx.compose.ui.m.h(group, rowModifier);
                androidx.compose.ui.node.t.a rowNodeCompanion = androidx.compose.ui.node.t.P0;
                Function0 rowNodeFactory = rowNodeCompanion.k();
                if (group.k() == null) {
                    androidx.compose.runtime.m.d();
                }
                group.J();
                if (group.f()) {
                    group.M(rowNodeFactory);
                } else {
                    group.u();
                }
                r rowUpdater = b6.c(group);
                b6.g(rowUpdater, rowPolicy, rowNodeCompanion.m());
                b6.g(rowUpdater, rowLocalMap, rowNodeCompanion.o());
                b6.g(rowUpdater, rowKeyHash, rowNodeCompanion.l());
                b6.f(rowUpdater, rowNodeCompanion.j());
                b6.g(rowUpdater, rowMaterializedModifier, rowNodeCompanion.n());
                x3 rowScope = x3.a_5;
                // The painter comes from the promotion type's icon resource, so all promotions of
                // one type share an icon, sized by iconSize.
                androidx.compose.ui.r iconModifier = a4.q(baseModifier, iconSize);
                n6.d(androidx.compose.ui.res.d.c(promotion.getType().getIconRes(), group, 0), null, iconModifier, 0L, group,
                        androidx.compose.ui.graphics.painter.d.g_3 | 0x1b0, 8);
                // The nested text column spaces its entries by lineSpacing and reuses
                // rowNodeCompanion for its node setup.
                z0 linesPolicy = g0.a(arrangement.r(saltTheme.getSpacing(group, 6).getLineSpacing()), alignment.k(), group, 0);
                int linesKeyHash = Long.hashCode(androidx.compose.runtime.m.b(group, 0));
                f0 linesLocalMap = group.t();
                androidx.compose.ui.r linesMaterializedModifier = androidx.compose.ui.m.h(group, baseModifier);
                Function0 linesNodeFactory = rowNodeCompanion.k();
                if (group.k() == null) {
                    androidx.compose.runtime.m.d();
                }
                group.J();
                if (group.f()) {
                    group.M(linesNodeFactory);
                } else {
                    group.u();
                }
                r linesUpdater = b6.c(group);
                b6.g(linesUpdater, linesPolicy, rowNodeCompanion.m());
                b6.g(linesUpdater, linesLocalMap, rowNodeCompanion.o());
                b6.g(linesUpdater, linesKeyHash, rowNodeCompanion.l());
                b6.f(linesUpdater, rowNodeCompanion.j());
                b6.g(linesUpdater, linesMaterializedModifier, rowNodeCompanion.n());
                k0 linesScope = k0.a_5;
                group.X(1546022337);
                // Each string from getLines becomes one entry styled with detailStyle; an empty
                // list leaves the text column with no children.
                for (String line : promotion.getLines()) {
                    sd.h(line, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            SaltTheme.INSTANCE.getTypography(group, 6).getDetailStyle(), group, 0, 0, 131070);
                }
                group.R();
                // The first x closes the text column and the second the row, matching the two J
                // calls made in this iteration.
                group.x();
                group.x();
            }
            group.R();
            // Closes the outer column's J, after the R that ends the loop's X pair.
            group.x();
            if (t.j()) {
                t.l();
            }
        } else {
            group.N();
        }
        s4 scope = group.l();
        if (scope != null) {
            // The lambda captures the list object and the original changed, not dirty.
            scope.a((nextComposer, force) -> contentUi(list, changed, nextComposer, force));
        }
    }

    // Restart entry used by the recompose scope of content.
    public static Unit contentUi(List list, int changed, r composer, int flags) {
        content(list, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }
}

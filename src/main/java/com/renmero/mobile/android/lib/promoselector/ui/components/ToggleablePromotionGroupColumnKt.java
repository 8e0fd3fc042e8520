/*
 * Draws one promotion group as a vertical column: the group title, an optional description, a
 * labelled selector for each available subgroup, then read-only sections for unavailable and
 * preapplied promotions. A subgroup uses a radio group when isMultipleChoice() is false and a
 * checkbox list when it is true. User choices leave through onPromotionToggled as a pair of
 * subgroup index and chosen promotion. Each public drawing method first builds a dirty mask from
 * its changed argument. It then hands scope.a a lambda that calls the matching *Restart method
 * with the original arguments and changed | 1. The *Content methods and readOnlyPromotionItem are
 * the bodies of lambdas created inside those drawing methods.
 */
package com.renmero.mobile.android.lib.promoselector.ui.components;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;

import app.core.si;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.checkbox.SaltCheckboxList;
import com.renmero.mobile.android.salt.components.checkbox.SaltCheckboxListItem;
import com.renmero.mobile.android.salt.components.radiogroup.SaltRadioGroupItem;
import com.renmero.mobile.android.salt.components.radiogroup.SaltRadioGroupKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotion;
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotionGroup;
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotionSubgroup;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Holds only static methods. Each drawing method takes the composer and a changed mask as its last
 * parameters.
 */
public abstract class ToggleablePromotionGroupColumnKt {
    /**
     * Item body that readOnlyPromotionsSection passes to readOnlyToggleablePromotionsColumn. It
     * draws one promotion through ToggleablePromotionContent, using the section title captured by
     * that lambda.
     */
    public static Unit readOnlyPromotionItem(String title, ToggleablePromotion promotion, int index, r composer, int changed) {
        // Calling getClass() on a null promotion throws NullPointerException here, before anything
        // is drawn.
        promotion.getClass();
        // Every trace call on t in this class is guarded by t.j() and comes as a pair: t.m before
        // the body and t.l after it.
        if (t.j()) {
            t.m(2055303253, changed, -1,
                    "com.renmero.mobile.android.lib.promoselector.ui.components.ReadOnlyPromotionsSection.<anonymous> (ToggleablePromotionGroupColumn.kt:114)");
        }
        // The shift and mask move the item's first-parameter bits (0x6) into the second slot
        // (0x30), where promotion sits in ToggleablePromotionContent. For example, changed 4
        // becomes 0x20.
        ToggleablePromotionContent.ToggleablePromotionContent(title, promotion, composer, changed << 3 & 0x70);
        if (t.j()) {
            t.l();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart body registered by toggleablePromotionGroupColumn. It calls that method again with
     * the same group and callback and passes w3.a(changed | 1). For example, changed 0x10 goes in
     * as 0x11.
     */
    public static Unit toggleablePromotionGroupColumnRestart(ToggleablePromotionGroup group, Function2 onPromotionToggled, int changed, r composer, int force) {
        toggleablePromotionGroupColumn(group, onPromotionToggled, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Body of the SaltBox created in readOnlyToggleablePromotionsColumn. It opens one layout node
     * whose measure policy uses the theme's sectionGap spacing. Inside that node it calls
     * itemContent once per promotion with the promotion and its zero-based position.
     */
    public static Unit readOnlyToggleablePromotionsColumnContent(List promotions, kotlin.jvm.functions.Function4 itemContent, y boxScope, r composer, int changed) {
        boxScope.getClass();
        // The body runs only when composer.r returns true. Its first argument is false only when
        // bit 0x10 is set and bit 0x1 is clear; for example, changed 0x10 gives false and leads to
        // composer.N() instead.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-174722670, changed, -1,
                        "com.renmero.mobile.android.lib.promoselector.ui.components.ReadOnlyToggleablePromotionsColumn.<anonymous> (ToggleablePromotionGroupColumn.kt:169)");
            }
            androidx.compose.ui.r fillWidthModifier = a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null);
            // The measure policy and the values on the next lines must exist before the node is
            // opened, because the updater writes below consume them.
            z0 measurePolicy = g0.a(k.a.r(SaltTheme.INSTANCE.getSpacing(composer, 6).getSectionGap()), androidx.compose.ui.c.a_5.k(), composer, 0);
            int hashCode = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, fillWidthModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            // The node opens with J(), followed by M(nodeFactory) when f() is true or u()
            // otherwise. It closes with x() after the items, so the item loop must stay between
            // the updater writes and composer.x().
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            // Five writes go to the node through the updater: measure policy, local map, the int
            // hash from Long.hashCode of m.b, the value written by b6.f, and the materialized
            // modifier. Each write is keyed by a different nodeCompanion accessor.
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, hashCode, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            composer.X(1672446425);
            int index = 0;
            // The position starts at 0 and grows by one per item. If int overflow ever made it
            // negative, throwIndexOverflow throws rather than passing a negative position.
            for (Object item : promotions) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // Each element is cast to ToggleablePromotion, so a list holding another type
                // fails here with ClassCastException.
                itemContent.invoke((ToggleablePromotion) item, index, composer, 0);
                index = nextIndex;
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

    /**
     * Restart body for readOnlyPromotionsSection. It repeats the call with the same title,
     * subtitle and list, and with changed | 1.
     */
    public static Unit readOnlyPromotionsSectionRestart(String title, String subtitle, List promotions, int changed, r composer, int force) {
        readOnlyPromotionsSection(title, subtitle, promotions, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart body for toggleablePromotionsColumn. It repeats the call with the same title,
     * subgroup and callback, and with changed | 1.
     */
    public static Unit toggleablePromotionsColumnRestart(String title, ToggleablePromotionSubgroup subgroup, Function2 onPromotionToggled, int changed, r composer, int force) {
        toggleablePromotionsColumn(title, subgroup, onPromotionToggled, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Body of the SaltBox created in toggleablePromotionsColumn. Each branch is wrapped in its own
     * X(key)/R() pair with a distinct key.
     */
    public static Unit toggleablePromotionsColumnContent(ToggleablePromotionSubgroup subgroup, String title, Function2 onPromotionToggled, y boxScope, r composer, int changed) {
        boxScope.getClass();
        int index = 0;
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            boolean tracing = t.j();
            // The value stays -1 when no promotion in the subgroup is selected, and SaltRadioGroup
            // then receives -1.
            int selectedIndex = -1;
            if (tracing) {
                t.m(-114531369, changed, -1,
                        "com.renmero.mobile.android.lib.promoselector.ui.components.ToggleablePromotionsColumn.<anonymous> (ToggleablePromotionGroupColumn.kt:130)");
            }
            if (!subgroup.isMultipleChoice()) {
                // Single selection: radio group with the first selected promotion preselected
                composer.X(-1799319313);
                // The first selected promotion wins. For example, with [A unselected, B selected,
                // C selected] the loop stops at B and selectedIndex is 1.
                for (ToggleablePromotion promotion : subgroup.getPromotions()) {
                    if (promotion.isSelected()) {
                        selectedIndex = index;
                        break;
                    }
                    index++;
                }
                Iterable promotions = (Iterable) subgroup.getPromotions();
                // collectionSizeOrDefault presizes the list to the collection's size, or to 10
                // when the iterable is not a Collection.
                ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(promotions, 10));
                for (ToggleablePromotion promotion : (Iterable<ToggleablePromotion>) promotions) {
                    // Each radio item carries the promotion's title, helper text and promotion
                    // text, in the same order as getPromotions(). That keeps radio positions
                    // aligned with list positions for the callback.
                    items.add(new SaltRadioGroupItem(promotion.getTitle(), null, null, promotion.getHelperText(), null,
                            promotion.getPromotionText(), null, false, null, 470, null));
                }
                // The cached callback from E() is reused unless W(onPromotionToggled) or
                // G(subgroup) reports a difference, or E() returns the sentinel from r.a_5.a(). In
                // those cases a new lambda is built and stored with v().
                boolean invalid = composer.W(onPromotionToggled) | composer.G(subgroup);
                Object onSelected = composer.E();
                if (invalid || onSelected == r.a_5.a()) {
                    // The lambda turns the chosen radio position back into a promotion of this
                    // subgroup before calling the group callback.
                    onSelected = (Function1) selected -> toggleablePromotionsColumnContent$lambda$13$lambda$12$lambda$11(onPromotionToggled, subgroup, (int) selected);
                    composer.v(onSelected);
                }
                SaltRadioGroupKt.SaltRadioGroup(selectedIndex, items, (Function1) onSelected, title, null, null, null, false, composer, 0, 240);
                composer.R();
            } else {
                // Multiple selection: one checkbox per promotion
                composer.X(-1799921612);
                composer.X(1604508289);
                Iterable promotions = (Iterable) subgroup.getPromotions();
                ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(promotions, 10));
                for (ToggleablePromotion promotion : (Iterable<ToggleablePromotion>) promotions) {
                    String promotionTitle = promotion.getTitle();
                    boolean selected = promotion.isSelected();
                    String description = promotion.getHelperText();
                    // Helper text takes priority for the description. For example, with helper
                    // text null and promotion text "Save 10%", description becomes "Save 10%" and
                    // hasMessage is true.
                    if (description == null) {
                        description = promotion.getPromotionText();
                    }
                    // hasMessage depends only on the promotion text. A promotion with both texts
                    // shows its helper text as description while hasMessage is still true.
                    boolean hasMessage = promotion.getPromotionText() != null;
                    // This cache check sits inside the loop, so one callback is read with E() and
                    // possibly stored with v() per promotion, in list order. A change to the
                    // promotion itself also triggers a rebuild.
                    boolean invalid = composer.W(onPromotionToggled) | composer.G(subgroup) | composer.G(promotion);
                    Object onCheckedChange = composer.E();
                    if (invalid || onCheckedChange == r.a_5.a()) {
                        onCheckedChange = (Function1) checked -> toggleablePromotionsColumnContent$lambda$13$lambda$10$lambda$9(onPromotionToggled, subgroup, promotion, (boolean) checked);
                        composer.v(onCheckedChange);
                    }
                    Function1 onToggle = (Function1) onCheckedChange;
                    items.add(new SaltCheckboxListItem(selected, promotionTitle, onToggle, false, description, null,
                            hasMessage, false, androidx.compose.ui.Modifier.Companion));
                }
                composer.R();
                // The subgroup title given to toggleablePromotionsColumn is passed as the checkbox
                // list's title argument.
                SaltCheckboxList.SaltCheckboxList(items, null, title, composer, 0, 2);
                composer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit readOnlyToggleablePromotionsColumnRestart(androidx.compose.ui.r modifier, List promotions, kotlin.jvm.functions.Function4 itemContent, int changed, int defaults, r composer, int force) {
        readOnlyToggleablePromotionsColumn(modifier, promotions, itemContent, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Draws the subtitle in body style, then a labelGap spacer, then the read-only column for the
     * list. Dirty bits are 2 or 4 for title, 16 or 32 for subtitle, and 128 or 256 for promotions.
     * Promotions are checked with W unless bit 0x200 is set, in which case G is used.
     */
    public static final void readOnlyPromotionsSection(String title, String subtitle, List<ToggleablePromotion> promotions, r composer, int changed) {
        int dirty = changed;
        r restartComposer = composer.h(290740178);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.W(title) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.W(subtitle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? restartComposer.W(promotions) : restartComposer.G(promotions)) ? 256 : 128;
        }
        // 0x93 keeps the low bit of each parameter slot plus bit 0, and 146 is 0x92. So the body
        // is bypassed only when all three slots hold 2, 16 and 128 and bit 0 is clear. For
        // example, dirty 0x92 goes to N() while 0x96 draws.
        if (restartComposer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (t.j()) {
                t.m(290740178, dirty, -1,
                        "com.renmero.mobile.android.lib.promoselector.ui.components.ReadOnlyPromotionsSection (ToggleablePromotionGroupColumn.kt:105)");
            }
            SaltTheme theme = SaltTheme.INSTANCE;
            j4 textStyle = theme.getTypography(restartComposer, 6).getBodyStyle();
            int shiftedDirty = dirty >> 3;
            // The title is not drawn here; it reaches each item through the lambda below.
            // shiftedDirty & 0xe moves the subtitle bits from 0x30 down to 0x6, the first slot of
            // sd.h.
            sd.h(subtitle, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restartComposer, shiftedDirty & 0xe, 0,
                    131070);
            d4.a(a4.i(androidx.compose.ui.r.M0, theme.getSpacing(restartComposer, 6).getLabelGap()), restartComposer, 0);
            // The null modifier together with defaults 1 makes the column use r.M0. shiftedDirty &
            // 0x70 carries the promotions bits from 0x380 to 0x70, and 0x180 fills the item-lambda
            // slot.
            readOnlyToggleablePromotionsColumn(null, promotions,
                    androidx.compose.runtime.internal.p.d(2055303253, true,
                    (kotlin.jvm.functions.Function4) (promotion, index, itemComposer, itemChanged) -> readOnlyPromotionItem(title,
                    (ToggleablePromotion) promotion, (Integer) index, (r) itemComposer,
                    (Integer) itemChanged), restartComposer, 54), restartComposer, shiftedDirty & 0x70 | 0x180, 1);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // The registered lambda passes the original changed, not dirty, so the restart starts from
        // the caller's bits again.
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((Function2<r, Integer, Unit>) (scopeComposer, force) -> readOnlyPromotionsSectionRestart(title, subtitle, promotions, changed, scopeComposer, force));
        }
    }

    /**
     * When bit 0 of defaults is set, the modifier argument is treated as absent: 6 is ORed into
     * dirty and r.M0 is used in its place. Promotions are checked with W unless bit 0x40 is set,
     * in which case G is used.
     */
    public static final void readOnlyToggleablePromotionsColumn(androidx.compose.ui.r modifier, List promotions, kotlin.jvm.functions.Function4 itemContent, r composer, int changed, int defaults) {
        int dirty = changed;
        r restartComposer = composer.h(235535971);
        int modifierDefaulted = defaults & 1;
        if (modifierDefaulted != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? restartComposer.W(promotions) : restartComposer.G(promotions)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.G(itemContent) ? 256 : 128;
        }
        androidx.compose.ui.r actualModifier;
        if (restartComposer.r((dirty & 0x93) != 146, dirty & 1)) {
            actualModifier = modifierDefaulted != 0 ? androidx.compose.ui.r.M0 : modifier;
            if (t.j()) {
                t.m(235535971, dirty, -1,
                        "com.renmero.mobile.android.lib.promoselector.ui.components.ReadOnlyToggleablePromotionsColumn (ToggleablePromotionGroupColumn.kt:167)");
            }
            SaltBoxKt.SaltBox(actualModifier, false, false, null,
                    androidx.compose.runtime.internal.p.d(-174722670, true,
                    (kotlin.jvm.functions.Function3) (boxScope, boxComposer, boxChanged) -> readOnlyToggleablePromotionsColumnContent(promotions, itemContent, (y) boxScope, (r) boxComposer,
                    (Integer) boxChanged), restartComposer, 54), restartComposer, dirty & 0xe | 0x6000, 14);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
            // On the skipped path the passed modifier is kept, and it may be null. The restart
            // still carries defaults, so the r.M0 substitution happens again on the next run.
            actualModifier = modifier;
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            // The lambda below can only capture an effectively final local, so actualModifier is
            // copied to restartModifier first.
            androidx.compose.ui.r restartModifier = actualModifier;
            scope.a((Function2<r, Integer, Unit>) (scopeComposer, force) -> readOnlyToggleablePromotionsColumnRestart(restartModifier, promotions, itemContent, changed, defaults, scopeComposer, force));
        }
    }

    /**
     * Main entry point. Dirty bits are 2 or 4 for group and 16 or 32 for onPromotionToggled, and
     * the body runs unless (dirty & 0x13) equals 18 via composer.r.
     */
    public static final void toggleablePromotionGroupColumn(ToggleablePromotionGroup group, Function2 onPromotionToggled, r composer, int changed) {
        // A null group or callback throws NullPointerException here, before any node is opened.
        group.getClass();
        onPromotionToggled.getClass();
        r restartComposer = composer.h(-584506239);
        int dirty = (changed & 6) == 0 ? (restartComposer.G(group) ? 4 : 2) | changed : changed;
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(onPromotionToggled) ? 32 : 16;
        }
        if (!restartComposer.r((dirty & 0x13) != 18, dirty & 1)) {
            restartComposer.N();
        } else {
            if (t.j()) {
                t.m(-584506239, dirty, -1, "com.renmero.mobile.android.lib.promoselector.ui.components.ToggleablePromotionGroupColumn (ToggleablePromotionGroupColumn.kt:36)");
            }
            String title = group.getTitle();
            // The tag joins the prefix, the title and the group index with no separator. For
            // example, title "Deals" and index 2 give "ToggleablePromotions_Deals2".
            String testTag = "ToggleablePromotions_" + title + group.getIndex();
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r taggedModifier = v6.a(modifierCompanion, testTag);
            z0 measurePolicy = g0.a(k.a.k(), androidx.compose.ui.c.a_5.k(), restartComposer, 0);
            int hashCode = Long.hashCode(m.b(restartComposer, 0));
            f0 localMap = restartComposer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(restartComposer, taggedModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(nodeFactory);
            } else {
                restartComposer.u();
            }
            r updater = b6.c(restartComposer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, hashCode, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            SaltTheme theme = SaltTheme.INSTANCE;
            sd.h(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography(restartComposer, 6).getTitleStyle(), restartComposer, 0, 0, 131070);
            d4.a(a4.i(modifierCompanion, theme.getSpacing(restartComposer, 6).getTitleGap()), restartComposer, 0);
            String description = group.getDescription();
            // A blank description counts as absent. For example, "   " draws neither the text nor
            // its sectionGap spacer.
            if (description == null || StringsKt.isBlank(description)) {
                description = null;
            }
            if (description == null) {
                restartComposer.X(-255719768);
                restartComposer.R();
            } else {
                restartComposer.X(-255719767);
                sd.h(description, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography(restartComposer, 6).getBodyStyle(), restartComposer, 0, 0, 131070);
                d4.a(a4.i(modifierCompanion, theme.getSpacing(restartComposer, 6).getSectionGap()), restartComposer, 0);
                Unit unit = Unit.INSTANCE;
                restartComposer.R();
            }
            restartComposer.X(1931422305);
            int index = 0;
            // Subgroups are drawn in the order of getAvailablePromotionSubgroups(), with the same
            // overflow guard as the read-only column.
            for (Object item : group.getAvailablePromotionSubgroups()) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                ToggleablePromotionSubgroup subgroup = (ToggleablePromotionSubgroup) item;
                // Only subgroups after the first get a leading sectionGap spacer, so N subgroups
                // produce N - 1 gaps.
                if (index > 0) {
                    restartComposer.X(-609695794);
                    d4.a(a4.i(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(restartComposer, 6).getSectionGap()), restartComposer, 0);
                    restartComposer.R();
                } else {
                    restartComposer.X(-609607382);
                    restartComposer.R();
                }
                // The label text comes from resources: multiSelectLabel for multiple-choice
                // subgroups, singleSelectLabel otherwise.
                boolean multiSelect = subgroup.isMultipleChoice();
                String label;
                if (multiSelect) {
                    restartComposer.X(-1820777091);
                    label = androidx.compose.ui.res.h.c(ResourceIds.multiSelectLabel, restartComposer, 0);
                    restartComposer.R();
                } else {
                    if (multiSelect) {
                        restartComposer.X(-1820778813);
                        restartComposer.R();
                        si.a();
                        return;
                    }
                    restartComposer.X(-1820774053);
                    label = androidx.compose.ui.res.h.c(ResourceIds.singleSelectLabel, restartComposer, 0);
                    restartComposer.R();
                }
                androidx.compose.ui.r.a labelModifierCompanion = androidx.compose.ui.r.M0;
                // The semantics lambda is cached like the callbacks. It is rebuilt when W reports
                // a changed title or label, or when E() returns the sentinel.
                boolean invalid = restartComposer.W(title) | restartComposer.W(label);
                Object semantics = restartComposer.E();
                if (invalid || semantics == r.a_5.a()) {
                    semantics = (Function1) receiver -> subgroupLabelSemantics(title, label, (j1) receiver);
                    restartComposer.v(semantics);
                }
                // labelModifier carries subgroupLabelSemantics bound to the group title and this
                // subgroup's label.
                androidx.compose.ui.r labelModifier = a0.d(labelModifierCompanion, false, (Function1) semantics, 1, null);
                SaltTheme labelTheme = SaltTheme.INSTANCE;
                sd.h(label, labelModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelTheme.getTypography(restartComposer, 6).getBodyStyle(), restartComposer, 0, 0, 131068);
                d4.a(a4.i(labelModifierCompanion, labelTheme.getSpacing(restartComposer, 6).getLabelGap()), restartComposer, 0);
                // Shifting dirty left by 3 and masking with 0x380 moves the callback bits from
                // 0x30 to 0x180, the third slot of toggleablePromotionsColumn. For example, dirty
                // 0x22 becomes 0x100, leaving the title and subgroup slots at 0.
                toggleablePromotionsColumn(title, subgroup, onPromotionToggled, restartComposer, dirty << 3 & 0x380);
                index = nextIndex;
            }
            restartComposer.R();
            // The unavailable section gets a leading sectionGap spacer only when at least one
            // available subgroup was drawn above it.
            if (!group.getUnavailablePromotions().isEmpty()) {
                restartComposer.X(-254501467);
                if (!group.getAvailablePromotionSubgroups().isEmpty()) {
                    restartComposer.X(-254446597);
                    d4.a(a4.i(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(restartComposer, 6).getSectionGap()), restartComposer, 0);
                    restartComposer.R();
                } else {
                    restartComposer.X(-254358185);
                    restartComposer.R();
                }
                String sectionTitle = androidx.compose.ui.res.h.c(ResourceIds.readOnlyPromotionsTitle, restartComposer, 0);
                // The same resource string is passed as both title and subtitle. It is drawn once
                // as the section text and also handed to every item.
                readOnlyPromotionsSection(sectionTitle, sectionTitle, group.getUnavailablePromotions(), restartComposer, 0);
                restartComposer.R();
            } else {
                restartComposer.X(-254084393);
                restartComposer.R();
            }
            if (!group.getPreappliedPromotions().isEmpty()) {
                restartComposer.X(-254014147);
                // The preapplied section gets a leading spacer unless both earlier parts are
                // empty. For example, with no subgroups and two unavailable promotions, the gap is
                // drawn.
                if (group.getAvailablePromotionSubgroups().isEmpty() && group.getUnavailablePromotions().isEmpty()) {
                    restartComposer.X(-253801673);
                    restartComposer.R();
                } else {
                    restartComposer.X(-253890085);
                    d4.a(a4.i(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(restartComposer, 6).getSectionGap()), restartComposer, 0);
                    restartComposer.R();
                }
                String sectionTitle = androidx.compose.ui.res.h.c(ResourceIds.extraReadOnlyPromotionsTitle, restartComposer, 0);
                readOnlyPromotionsSection(sectionTitle, sectionTitle, group.getPreappliedPromotions(), restartComposer, 0);
                restartComposer.R();
            } else {
                restartComposer.X(-253527881);
                restartComposer.R();
            }
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        }
        // The lambda passes the original changed value, so toggleablePromotionGroupColumnRestart
        // rebuilds dirty from scratch.
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((Function2<r, Integer, Unit>) (scopeComposer, force) -> toggleablePromotionGroupColumnRestart(group, onPromotionToggled, changed, scopeComposer, force));
        }
    }

    // Reads the group title together with the subgroup label for accessibility
    public static final Unit subgroupLabelSemantics(String title, String label, j1 semantics) {
        semantics.getClass();
        // The text joins title and label with a period and a space. For example, "Deals" and
        // "Choose one" give "Deals. Choose one".
        f1.g0(semantics, title + ". " + label);
        return Unit.INSTANCE;
    }

    /**
     * Null title, subgroup or callback throw NullPointerException at the getClass() calls. Dirty
     * bits are 2 or 4 for title, 16 or 32 for subgroup, and 128 or 256 for the callback. The body
     * wraps toggleablePromotionsColumnContent in a SaltBox.
     */
    public static final void toggleablePromotionsColumn(String title, ToggleablePromotionSubgroup subgroup, Function2 onPromotionToggled, r composer, int changed) {
        title.getClass();
        subgroup.getClass();
        onPromotionToggled.getClass();
        r restartComposer = composer.h(-1576281754);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.W(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(subgroup) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.G(onPromotionToggled) ? 256 : 128;
        }
        // Same bypass test as readOnlyPromotionsSection: only dirty values whose low slot bits are
        // exactly 0x92 with bit 0 clear go to N().
        if (restartComposer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (t.j()) {
                t.m(-1576281754, dirty, -1, "com.renmero.mobile.android.lib.promoselector.ui.components.ToggleablePromotionsColumn (ToggleablePromotionGroupColumn.kt:126)");
            }
            SaltBoxKt.SaltBox(a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null), false, false, null,
                    androidx.compose.runtime.internal.p.d(-114531369, true,
                    (kotlin.jvm.functions.Function3) (boxScope, boxComposer, boxChanged) -> toggleablePromotionsColumnContent(subgroup, title, onPromotionToggled, (y) boxScope, (r) boxComposer,
                    (Integer) boxChanged), restartComposer, 54), restartComposer, 24582, 14);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((Function2<r, Integer, Unit>) (scopeComposer, force) -> toggleablePromotionsColumnRestart(title, subgroup, onPromotionToggled, changed, scopeComposer, force));
        }
    }

    public static final Unit toggleablePromotionsColumnContent$lambda$13$lambda$10$lambda$9(Function2 onPromotionToggled, ToggleablePromotionSubgroup subgroup, ToggleablePromotion promotion, boolean checked) {
        // The call passes subgroup.getIndex() and the promotion. The checked flag is not
        // forwarded, so checking and unchecking send the same pair.
        onPromotionToggled.invoke(subgroup.getIndex(), promotion);
        return Unit.INSTANCE;
    }

    public static final Unit toggleablePromotionsColumnContent$lambda$13$lambda$12$lambda$11(Function2 onPromotionToggled, ToggleablePromotionSubgroup subgroup, int selectedIndex) {
        // The radio position indexes getPromotions() directly. For example, position 2 sends the
        // third promotion, and a position outside the list makes List.get throw
        // IndexOutOfBoundsException.
        onPromotionToggled.invoke(subgroup.getIndex(), subgroup.getPromotions().get(selectedIndex));
        return Unit.INSTANCE;
    }
}

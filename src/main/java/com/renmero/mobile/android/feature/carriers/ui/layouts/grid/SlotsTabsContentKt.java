/*
 * Renders a row of segmented tab buttons from a list of TabUiModel entries, reporting tab
 * selection and when the control is seen. Each model is copied, in list order, into a
 * SegmentUiState with its title, accessibility title, badge title and test tag. The control's
 * modifier is built from the string "saver_slots_switch_tag" and passes through
 * ImpressionFastKt.impressionFast, whose callback runs the impression function. Both callbacks are
 * optional: bits 4 and 8 of defaults swap in remembered no-op lambdas. rerunSlotsTabsContent
 * passes defaults through, so a restart applies the same substitution.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid;

import androidx.compose.foundation.layout.e3;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.e;

import com.renmero.mobile.android.core.ui.utils.ImpressionFastKt;
import com.renmero.mobile.android.feature.carriers.ui.components.SegmentUiState;
import com.renmero.mobile.android.feature.carriers.ui.components.SegmentedControlButtons;
import com.renmero.mobile.android.feature.carriers.ui.model.TabUiModel;
import com.renmero.mobile.android.feature.slot.ui.components.SlotsCommonComponents;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class SlotsTabsContentKt {

    /**
     * changed uses the fields 6, 48, 384 and 3072 for list, selectedIndex, onTabSelected and
     * onTabsImpression; list must be non-null, while a callback whose defaults bit is set is
     * replaced, whatever its value.
     */
    public static final void SlotsTabsContent(final List<TabUiModel> list, final int selectedIndex, Function1 onTabSelected, Function0 onTabsImpression, r composer, final int changed, final int defaults) {
        int dirty;
        Function1 tabSelected;
        Function0 tabsImpression;
        list.getClass();
        r restartComposer = composer.h(814553102);
        if ((changed & 6) == 0) {
            // Bit 8 of changed selects G over W for probing the list; either way dirty records 4
            // or 2 in the list's field.
            if ((changed & 8) == 0) {
                dirty = (restartComposer.W(list) ? 4 : 2) | changed;
            } else {
                dirty = (restartComposer.G(list) ? 4 : 2) | changed;
            }
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.c(selectedIndex) ? 32 : 16;
        }
        int selectedDefault = defaults & 4;
        if (selectedDefault == 0) {
            tabSelected = onTabSelected;
            if ((changed & 384) == 0) {
                dirty |= restartComposer.G(tabSelected) ? 256 : 128;
            }
        } else {
            // A defaulted callback gets both of its field's bits (128|256); the skip mask below
            // reads only the 128 bit, so it counts the same as an unchanged callback.
            dirty |= 384;
            tabSelected = onTabSelected;
        }
        int impressionDefault = defaults & 8;
        if (impressionDefault == 0) {
            tabsImpression = onTabsImpression;
            if ((changed & 3072) == 0) {
                dirty |= restartComposer.G(tabsImpression) ? 2048 : 1024;
            }
        } else {
            dirty |= 3072;
            tabsImpression = onTabsImpression;
        }
        // 1170 sums the lower markers 2, 16, 128 and 1024; with list 2, index 16 and both
        // callbacks defaulted, dirty is 3474 and dirty & 1171 is 1170, so the body is skipped,
        // while any changed parameter or bit 0 makes it run.
        if (restartComposer.r((dirty & 1171) != 1170, dirty & 1)) {
            // Default lambdas are created only on a pass where the stored value equals r.a_5.a(),
            // and are reused after that; they do nothing but return Unit.
            if (selectedDefault != 0) {
                Object rememberedSelected = restartComposer.E();
                if (rememberedSelected == r.a_5.a()) {
                    // The index is unboxed into an int, so a null Integer would throw.
                    rememberedSelected = (Function1) index -> {
                        return onSlotTabIndexChanged((Integer) index);
                    };
                    restartComposer.v(rememberedSelected);
                }
                tabSelected = (Function1) rememberedSelected;
            }
            if (impressionDefault != 0) {
                Object rememberedImpression = restartComposer.E();
                if (rememberedImpression == r.a_5.a()) {
                    rememberedImpression = (Function0) () -> {
                        return onSlotsSwitchClicked();
                    };
                    restartComposer.v(rememberedImpression);
                }
                tabsImpression = (Function0) rememberedImpression;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(814553102, dirty, -1, "com.renmero.mobile.android.feature.carriers.ui.layouts.grid.SlotsTabsContent (SlotsTabsContent.kt:22)");
            }
            Iterable<TabUiModel> iterable = list;
            // collectionSizeOrDefault presizes the list to the input's size, or to 10 when the
            // iterable is not a Collection.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (TabUiModel tabUiModel : iterable) {
                arrayList.add(new SegmentUiState(tabUiModel.getTitle(), tabUiModel.getAccessibilityTitle(), tabUiModel.getBadgeTitle(), tabUiModel.getTestTag()));
            }
            Function0 impressionCallback = tabsImpression;
            // 7168 isolates the impression callback's field; only the value 2048 rebuilds the tag
            // lambda, so a defaulted callback (3072) or one recorded as 1024 keeps the stored
            // lambda.
            boolean impressionChanged = (dirty & 7168) == 2048;
            Object rememberedTag = restartComposer.E();
            if (impressionChanged || rememberedTag == r.a_5.a()) {
                // The lambda captures impressionCallback, which is why a changed callback must
                // rebuild it; its own argument only has to be non-null.
                rememberedTag = (Function1) tag -> {
                    return onSlotTabsTagClicked(impressionCallback, tag);
                };
                restartComposer.v(rememberedTag);
            }
            Function1 tagCallback = (Function1) rememberedTag;
            // (dirty << 3) & 8064 moves selectedIndex's bits (16/32) to 128/256 and
            // onTabSelected's (128/256) to 1024/2048 for the callee's third and fourth arguments;
            // the list's shifted bits are masked out, as the callee receives arrayList instead.
            SegmentedControlButtons.SegmentedControlButton(arrayList, e3.n(androidx.compose.ui.r.of(ImpressionFastKt.impressionFast(androidx.compose.ui.r.real(v6.a(androidx.compose.ui.r.M0, "saver_slots_switch_tag")), "slots_tabs_content", 0L, 0.01f, tagCallback)), e.b(SlotsCommonComponents.getSpacing(), restartComposer, 0), SaltTheme.INSTANCE.getSpacing(restartComposer, 6).getSectionSpacing()), selectedIndex, tabSelected, restartComposer, (dirty << 3) & 8064, 0);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scopeUpdateScope = restartComposer.l();
        if (scopeUpdateScope != null) {
            // On a skipped pass with defaults set, these still hold the caller's arguments, not
            // the default lambdas; because defaults is passed along, the substitution runs again
            // on restart.
            final Function1 finalTabSelected = tabSelected;
            final Function0 finalTabsImpression = tabsImpression;
            scopeUpdateScope.a((updatedComposer, updatedChanged) -> {
                rerunSlotsTabsContent(list, selectedIndex, finalTabSelected, finalTabsImpression, changed, defaults, updatedComposer, w3.a(changed | 1));
            });
        }
    }

    /**
     * Ignores ignoredChanged; it passes changed with bit 0 set, plus the original defaults, back
     * into SlotsTabsContent.
     */
    public static Unit rerunSlotsTabsContent(List list, int selectedIndex, Function1 onTabSelected, Function0 onTabsImpression, int changed, int defaults, r composer, int ignoredChanged) {
        SlotsTabsContent(list, selectedIndex, onTabSelected, onTabsImpression, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Default for onTabSelected; it ignores the index.
     */
    public static final Unit onSlotTabIndexChanged(int i) {
        return Unit.INSTANCE;
    }

    /**
     * Default for onTabsImpression; it does nothing.
     */
    public static final Unit onSlotsSwitchClicked() {
        return Unit.INSTANCE;
    }

    /**
     * Callback given to impressionFast: it throws NullPointerException on a null argument, then
     * runs the impression function; the argument is otherwise unused.
     */
    public static final Unit onSlotTabsTagClicked(Function0 function0, Object obj) {
        obj.getClass();
        function0.invoke();
        return Unit.INSTANCE;
    }
}

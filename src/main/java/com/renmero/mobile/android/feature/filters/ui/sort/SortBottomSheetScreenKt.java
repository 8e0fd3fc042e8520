/*
 * Builds the sorting bottom sheet in Compose. sortBottomSheetScreen wraps the content in AppTheme,
 * and sortBottomSheetContent lays out a column with a title, a scrollable radio group of the
 * options and an apply button. A single selected-index state, seeded from the first option whose
 * isSelected is true, is shared by two callers: the radio group's select lambda writes it, and the
 * apply action reads it to pass the chosen SortOption to onSortSelected. Each composable registers
 * an update lambda that calls it again with the same arguments and its original changed value with
 * bit 0 set.
 */
package com.renmero.mobile.android.feature.filters.ui.sort;

import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.y;
import androidx.compose.foundation.p3;
import androidx.compose.runtime.b5;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.o2;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.h;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.g1;
import androidx.compose.ui.semantics.j1;

import com.renmero.mobile.android.core.common.domain.SortOption;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.AppThemeKt;
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitleKt;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.components.radiogroup.SaltRadioGroupItem;
import com.renmero.mobile.android.salt.components.radiogroup.SaltRadioGroupKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;

public abstract class SortBottomSheetScreenKt {

    /**
     * Lambda body passed to AppTheme. When the r check passes it renders sortBottomSheetContent
     * with changed 0; otherwise only N is called. The first argument to r is false only when the
     * low two bits of changed equal 2.
     */
    public static Unit sortBottomSheetScreenContent(List sortOptions, Function1 onSortSelected, Function0 onClose, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1360589216, changed, -1, "com.renmero.mobile.android.feature.filters.ui.sort.SortBottomSheetScreen.<anonymous> (SortBottomSheetScreen.kt:40)");
            }
            sortBottomSheetContent(sortOptions, onSortSelected, onClose, composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Adapter that lets the SaltBox content lambda call sortOptionsGroup with the captured items
     * and state.
     */
    public static Unit invokeSortOptionsGroup(List radioGroupItems, o2 selectedIndexState, y scope, r composer, int changed) {
        return sortOptionsGroup(radioGroupItems, selectedIndexState, scope, composer, changed);
    }

    /**
     * Update entry for sortBottomSheetScreen. It reuses the captured arguments and the original
     * changed value with bit 0 forced on; force is ignored.
     */
    public static Unit updateSortBottomSheetScreen(List sortOptions, Function1 onSortSelected, Function0 onClose, int changed, r composer, int force) {
        sortBottomSheetScreen(sortOptions, onSortSelected, onClose, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Update entry for sortBottomSheetContent, built the same way as updateSortBottomSheetScreen.
     */
    public static Unit updateSortBottomSheetContent(List sortOptions, Function1 onSortSelected, Function0 onClose, int changed, r composer, int force) {
        sortBottomSheetContent(sortOptions, onSortSelected, onClose, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void sortBottomSheetContent(List sortOptions, Function1 onSortSelected, Function0 onClose, r composer, int changed) {
        int dirty = changed;
        r restartComposer = composer.h(1455651949);
        // Each parameter owns a three-bit slot in changed: bits 1-3 for sortOptions, 4-6 for
        // onSortSelected and 7-9 for onClose. A slot the caller left at zero is filled with 4, 32
        // or 256 when the composer check returns true, and with 2, 16 or 128 otherwise. Bit 8
        // selects G instead of W for sortOptions.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.W(sortOptions) : restartComposer.G(sortOptions)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(onSortSelected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.G(onClose) ? 256 : 128;
        }
        // Example: with changed 0 and all three checks false, dirty is 2|16|128 = 146, and masking
        // with 0x93 keeps 146, so r receives false. A true check in any slot changes the masked
        // value and gives true.
        if (restartComposer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (t.j()) {
                t.m(1455651949, dirty, -1, "com.renmero.mobile.android.feature.filters.ui.sort.SortBottomSheetContent (SortBottomSheetScreen.kt:52)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            Object semanticsBlock = restartComposer.E();
            r.a composerCompanion = r.a_5;
            // The semantics lambda is built and stored through v only when E returns the
            // companion's marker value.
            if (semanticsBlock == composerCompanion.a()) {
                semanticsBlock = (Function1<j1, Unit>) semantics -> markTraversalGroup(semantics);
                restartComposer.v(semanticsBlock);
            }
            androidx.compose.ui.r semanticsModifier = a0.d(modifierCompanion, false, (Function1) semanticsBlock, 1, null);
            k arrangement = k.a;
            k.n verticalArrangement = arrangement.k();
            androidx.compose.ui.c.a alignmentCompanion = androidx.compose.ui.c.a_5;
            // The outer column node takes its measure policy, local map, key hash and materialized
            // modifier through the b6 calls. M with the node factory runs when f returns true, and
            // u runs otherwise.
            z0 measurePolicy = g0.a(verticalArrangement, alignmentCompanion.k(), restartComposer, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(restartComposer, 0));
            f0 localMap = restartComposer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(restartComposer, semanticsModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (restartComposer.k() == null) {
                androidx.compose.runtime.m.d();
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
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            androidx.compose.ui.r headerModifier = v6.a(modifierCompanion, "SortBottomSheetHeader");
            String title = h.c(ResourceIds.sortSheetTitle, restartComposer, 0);
            int changedFlag = 1;
            // dirty << 3 & 0x1c00 moves onClose's slot from bits 7-9 to bits 10-12, which match
            // the fourth parameter. For example, 256 becomes 2048. The 6 fills the first slot for
            // headerModifier.
            BottomSheetTitleKt.BottomSheetTitle(headerModifier, null, title, onClose, null, null, null, 0, null, null, null, 0L, false, null, restartComposer,
                    dirty << 3 & 0x1c00 | 6, 0, 16370);
            SaltTheme theme = SaltTheme.INSTANCE;
            // The theme's background color and spacing dimension feed the chain that makes the
            // option area scrollable.
            androidx.compose.ui.r scrollModifier = p3.i(e3.m(j.d(modifierCompanion, theme.getColors(restartComposer, 6).getBackground(), null, 2, null), theme.getDimensions(restartComposer, 6).getSpacing()),
                    p3.d(0, restartComposer, 0, 1), false, null, false, 14, null);
            // The inner column places its children apart by the theme spacing.
            z0 contentMeasurePolicy = g0.a(arrangement.r(theme.getDimensions(restartComposer, 6).getSpacing()), alignmentCompanion.k(), restartComposer, 0);
            int contentCompositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(restartComposer, 0));
            f0 contentLocalMap = restartComposer.t();
            androidx.compose.ui.r contentModifier = androidx.compose.ui.m.h(restartComposer, scrollModifier);
            Function0 contentNodeFactory = nodeCompanion.k();
            if (restartComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(contentNodeFactory);
            } else {
                restartComposer.u();
            }
            r contentUpdater = b6.c(restartComposer);
            b6.g(contentUpdater, contentMeasurePolicy, nodeCompanion.m());
            b6.g(contentUpdater, contentLocalMap, nodeCompanion.o());
            b6.g(contentUpdater, contentCompositeKeyHash, nodeCompanion.l());
            b6.f(contentUpdater, nodeCompanion.j());
            b6.g(contentUpdater, contentModifier, nodeCompanion.n());
            Object cachedSelectedIndexState = restartComposer.E();
            // The index is computed only when E returns the marker, so a change to sortOptions
            // alone does not recompute it here. For options [A, B selected, C] the scan stops at
            // 1. When no option is selected, including an empty list, the scan yields -1 and
            // coerceAtLeast stores 0.
            if (cachedSelectedIndexState == composerCompanion.a()) {
                // Index of the first selected option, or 0 when none is selected
                Iterator iterator = sortOptions.iterator();
                int selectedIndex = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        selectedIndex = -1;
                        break;
                    }
                    if (((SortOption) iterator.next()).isSelected()) {
                        break;
                    }
                    selectedIndex++;
                }
                cachedSelectedIndexState = b5.a(RangesKt.coerceAtLeast(selectedIndex, 0));
                restartComposer.v(cachedSelectedIndexState);
            }
            o2 selectedIndexState = (o2) cachedSelectedIndexState;
            Iterable iterable = (Iterable) sortOptions;
            // One radio item per option, in the same order, so a radio index maps straight to
            // sortOptions.get(index). Only getMessage is taken from each option.
            List radioGroupItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (SortOption option : (Iterable<SortOption>) iterable) {
                radioGroupItems.add(new SaltRadioGroupItem(option.getMessage(), null, null, null, null,
                        null, null, false, null, 510, null));
            }
            // The SaltBox content lambda forwards to sortOptionsGroup, which shares
            // selectedIndexState with the apply action below.
            SaltBoxKt.SaltBox(null, false, false, null,
                    p.d(1060337864, true,
                    (Function3<y, r, Integer, Unit>) (scope, groupComposer, groupChanged) -> invokeSortOptionsGroup(radioGroupItems, selectedIndexState, scope,
                    groupComposer, groupChanged), restartComposer, 54), restartComposer, 24576, 15);
            ButtonStyle2 buttonStyle = ButtonStyle2.Primary;
            String applyLabel = h.c(ResourceIds.applySortLabel, restartComposer, 0);
            androidx.compose.ui.r applyModifier = v6.a(a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null),
                    "SortBottomSheetApplyButton");
            // The apply lambda is rebuilt in three cases: the sortOptions slot equals 4, bit 8 is
            // set and G reports sortOptions, or the onSortSelected slot equals 32. For example,
            // slots 2 and 16 give invalid 0, so the stored lambda is kept unless E returns the
            // marker.
            int onSortSelectedChanged = (dirty & 0x70) == 32 ? 1 : 0;
            int invalid = ((dirty & 0xe) != 4 && ((dirty & 8) == 0 || !restartComposer.G(sortOptions)) ? 0 : changedFlag) | onSortSelectedChanged;
            Object applyAction = restartComposer.E();
            if (invalid != 0 || applyAction == r.a_5.a()) {
                // The lambda reads selectedIndexState at click time, not when it is built, so it
                // picks up the latest radio choice.
                applyAction = (Function0<Unit>) () -> applySelection(onSortSelected, sortOptions, selectedIndexState);
                restartComposer.v(applyAction);
            }
            SaltButtonKt.SaltButton(buttonStyle, (Function0) applyAction, applyModifier, applyLabel, null, null, null, false,
                    false, null, null, restartComposer, 390, 0, 2032);
            // These two x calls pair with the two J calls that opened the inner and outer columns.
            restartComposer.x();
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // l may return null, in which case no update lambda is registered.
        s4 scopeUpdater = restartComposer.l();
        if (scopeUpdater != null) {
            scopeUpdater.a((nextComposer, force) -> updateSortBottomSheetContent(sortOptions, onSortSelected, onClose, changed, nextComposer, force));
        }
    }

    /**
     * Passes true to g1.a on the semantics receiver of the outer column.
     */
    public static final Unit markTraversalGroup(j1 semantics) {
        g1.a(semantics, true);
        return Unit.INSTANCE;
    }

    /**
     * sortOptionsGroup and applySelection both read the shared index through d.
     */
    public static final int getSelectedIndex(o2 selectedIndexState) {
        return selectedIndexState.d();
    }

    public static final void setSelectedIndex(o2 selectedIndexState, int index) {
        selectedIndexState.g(index);
    }

    /**
     * Renders the radio group with the current index and a select lambda that writes it. The
     * lambda is created only when E returns the marker. The skip check uses bits 0x11: changed 16
     * gives false, so only N runs.
     */
    public static final Unit sortOptionsGroup(List radioGroupItems, o2 selectedIndexState, y scope, r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(1060337864, changed, -1, "com.renmero.mobile.android.feature.filters.ui.sort.SortBottomSheetContent.<anonymous>.<anonymous>.<anonymous> (SortBottomSheetScreen.kt:75)");
            }
            int selectedIndex = getSelectedIndex(selectedIndexState);
            Object onSelect = composer.E();
            if (onSelect == r.a_5.a()) {
                onSelect = (Function1<Integer, Unit>) index -> selectIndex(selectedIndexState, index);
                composer.v(onSelect);
            }
            // The sort sheet title resource is reused as the radio group's fourth argument.
            SaltRadioGroupKt.SaltRadioGroup(selectedIndex, radioGroupItems, (Function1) onSelect, h.c(ResourceIds.sortSheetTitle, composer, 0), a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null), null, null,
                    false, composer, 24960, 224);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Only writes the clicked index, so selecting an option never calls onSortSelected by itself;
     * only the apply button does.
     */
    public static final Unit selectIndex(o2 selectedIndexState, int index) {
        setSelectedIndex(selectedIndexState, index);
        return Unit.INSTANCE;
    }

    /**
     * Looks up the option at the stored index. For example, index 1 passes sortOptions.get(1) to
     * onSortSelected, which is the option behind the second radio item because both lists share
     * order.
     */
    public static final Unit applySelection(Function1 onSortSelected, List sortOptions, o2 selectedIndexState) {
        onSortSelected.invoke(sortOptions.get(getSelectedIndex(selectedIndexState)));
        return Unit.INSTANCE;
    }

    /**
     * Entry composable. It uses the same three-slot dirty scheme as sortBottomSheetContent and,
     * when r passes, renders AppTheme with a lambda that calls sortBottomSheetScreenContent.
     */
    public static final void sortBottomSheetScreen(List sortOptions, Function1 onSortSelected, Function0 onClose, r composer, int changed) {
        r restartComposer = composer.h(771389834);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.W(sortOptions) : restartComposer.G(sortOptions)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(onSortSelected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.G(onClose) ? 256 : 128;
        }
        if (restartComposer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (t.j()) {
                t.m(771389834, dirty, -1, "com.renmero.mobile.android.feature.filters.ui.sort.SortBottomSheetScreen (SortBottomSheetScreen.kt:39)");
            }
            AppThemeKt.AppTheme(p.d(1360589216, true, (Function2<r, Integer, Unit>) (content, contentChanged) -> sortBottomSheetScreenContent(sortOptions, onSortSelected, onClose, content, contentChanged), restartComposer,
                    54), restartComposer, 6);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // As in sortBottomSheetContent, the update lambda captures the original changed value, not
        // dirty.
        s4 scopeUpdater = restartComposer.l();
        if (scopeUpdater != null) {
            scopeUpdater.a((nextComposer, force) -> updateSortBottomSheetScreen(sortOptions, onSortSelected, onClose, changed, nextComposer, force));
        }
    }
}

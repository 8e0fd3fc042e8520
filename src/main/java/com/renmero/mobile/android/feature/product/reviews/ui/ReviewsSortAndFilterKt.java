/*
 * Composable that shows a sort dropdown and an optional filter button for product reviews, or
 * nothing at all when there are no sort options. Each SortOption becomes a dropdown entry, the
 * first option marked selected is preselected, and a chosen option's id goes to onSortClick, while
 * the filter button calls onFilterClick with ReviewFilters.INSTANCE. Bits gathered from changed
 * into dirty decide whether the body runs and whether the two click lambdas are rebuilt. Every
 * exit registers a restart lambda that calls back into reviewsSortAndFilter with the captured
 * arguments.
 */
package com.renmero.mobile.android.feature.product.reviews.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.SortOption;
import com.renmero.mobile.android.feature.product.reviews.filters.ui.ReviewFilters;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdownKt;
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdownOption;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ReviewsSortAndFilterKt {
    /**
     * Reruns reviewsSortAndFilter with the captured arguments after the empty-list exit; changed |
     * 1 sets the low bit that the skip test reads through dirty & 1.
     */
    public static Unit reviewsSortAndFilterEmptyRestart(r modifier, List<SortOption> sortOptions, boolean isFilterButtonVisible, boolean isSortEnabled, Function1 onSortClick, Function1 onFilterClick, int changed, int defaults, androidx.compose.runtime.r composer, int ignored) {
        reviewsSortAndFilter(modifier, sortOptions, isFilterButtonVisible, isSortEnabled, onSortClick, onFilterClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same rerun as the empty-list variant, registered at the normal end of reviewsSortAndFilter.
     */
    public static Unit reviewsSortAndFilterRestart(r modifier, List<SortOption> sortOptions, boolean isFilterButtonVisible, boolean isSortEnabled, Function1 onSortClick, Function1 onFilterClick, int changed, int defaults, androidx.compose.runtime.r composer, int ignored) {
        reviewsSortAndFilter(modifier, sortOptions, isFilterButtonVisible, isSortEnabled, onSortClick, onFilterClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static void reviewsSortAndFilter(r modifier, List<SortOption> sortOptions, boolean isFilterButtonVisible, boolean isSortEnabled, Function1 onSortClick, Function1 onFilterClick, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        // These getClass calls throw NullPointerException on a null list or callback before any
        // composer work starts.
        sortOptions.getClass();
        onSortClick.getClass();
        onFilterClick.getClass();
        androidx.compose.runtime.r composer2 = composer.h(236564381);
        // Bit 1 of defaults means the caller omitted modifier; its slot in dirty is then filled
        // with 6, and r.M0 replaces the value once the body runs.
        int modifierDefault = defaults & 1;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (composer2.W(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        // Each parameter owns a slot in changed, in order 6, 48, 384, 3072, 24576 and 196608; a
        // zero slot means the caller sent nothing for it, so one of two bits is recorded from the
        // check result, for example 32 or 16 for sortOptions.
        if ((changed & 48) == 0) {
            // Bit 64 of changed chooses G instead of W for the sortOptions check.
            dirty |= ((changed & 64) == 0 ? composer2.W(sortOptions) : composer2.G(sortOptions)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer2.a(isFilterButtonVisible) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer2.a(isSortEnabled) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer2.G(onSortClick) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composer2.G(onFilterClick) ? 131072 : 65536;
        }
        // Skip the body when no parameter has changed.
        if (composer2.r((74899 & dirty) != 74898, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(236564381, dirty, -1, "com.renmero.mobile.android.feature.product.reviews.ui.ReviewsSortAndFilter (ReviewsSortAndFilter.kt:30)");
            }
            // An empty list returns before the container is built, so the filter button is also
            // absent even when isFilterButtonVisible is true.
            if (sortOptions.isEmpty()) {
                if (t.j()) {
                    t.l();
                }
                s4 emptyRestartScope = composer2.l();
                if (emptyRestartScope != null) {
                    r emptyModifier = currentModifier;
                    // The restart here gets the original changed and defaults, so the rerun
                    // recomputes every slot and can draw the full layout if options arrive later.
                    emptyRestartScope.a((nextComposer, nextChanged) -> reviewsSortAndFilterEmptyRestart(emptyModifier, sortOptions, isFilterButtonVisible, isSortEnabled, onSortClick, onFilterClick, changed, defaults, nextComposer, nextChanged));
                    return;
                }
                return;
            }
            // Each entry is labelled by the option's message and carries the SortOption itself as
            // its value, which lets the selection lambda and the search below cast it back.
            ArrayList dropdownItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortOptions, 10));
            for (SortOption sortOption : sortOptions) {
                dropdownItems.add(new SaltDropdownOption(sortOption.getMessage(), sortOption, null, true));
            }
            // The container uses the theme's small spacing between its children; the dropdown and
            // optional button are emitted after this setup and before composer2.x(), so both
            // belong to this node.
            z0 rowMeasurePolicy = g0.a(k.a.r(SaltTheme.INSTANCE.getSpacing(composer2, 6).getSmall()), androidx.compose.ui.c.a_5.k(), composer2, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer2, 0));
            f0 currentCompositionLocalMap = composer2.t();
            r materializedModifier = androidx.compose.ui.m.h(composer2, currentModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 factory = nodeCompanion.k();
            if (composer2.k() == null) {
                m.d();
            }
            composer2.J();
            if (composer2.f()) {
                composer2.M(factory);
            } else {
                composer2.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer2);
            b6.g(updater, rowMeasurePolicy, nodeCompanion.m());
            b6.g(updater, currentCompositionLocalMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 rowScope = k0.a_5;
            r sortModifier = v6.a(a4.h(r.M0, 0.0F, 1, null), "product_review_ui_sort_option");
            String sortLabel = androidx.compose.ui.res.h.c(ResourceIds.reviews_sort_label, composer2, 0);
            // Finds the first entry whose SortOption reports isSelected; if none does,
            // selectedOption is null and is passed to SaltDropdown as null.
            Iterator iterator = dropdownItems.iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!((SortOption) ((SaltDropdownOption) candidate).getValue()).isSelected());
            SaltDropdownOption selectedOption = (SaltDropdownOption) candidate;
            // 57344 isolates the onSortClick slot, which equals 16384 only when the check above
            // recorded that bit; for example dirty = 16384 | 48 gives 16384 and a new lambda.
            int sortClickChanged = (57344 & dirty) == 16384 ? 1 : 0;
            Object sortCallback = composer2.E();
            // Otherwise the object from E is reused, unless it equals r.a_5.a(), in which case a
            // lambda is also built and passed to v.
            if (sortClickChanged != 0 || sortCallback == androidx.compose.runtime.r.a_5.a()) {
                sortCallback = (Function1) option -> sortOptionSelected(onSortClick, (SortOption) option);
                composer2.v(sortCallback);
            }
            // dirty >> 6 & 0x70 moves the isSortEnabled slot down to the 0x70 position, so 2048
            // becomes 32 and 1024 becomes 16 in the second mask.
            SaltDropdownKt.SaltDropdown(sortLabel, dropdownItems, selectedOption, (Function1) sortCallback, sortModifier, false, null, null, null, false, false, isSortEnabled, false, composer2, (SaltDropdownOption.$stable | SortOption.$stable) << 6 | 0x36000, dirty >> 6 & 0x70, 6080);
            // The button takes the label from resources and always uses the Secondary style.
            if (isFilterButtonVisible) {
                composer2.X(1228778939);
                String filterLabel = androidx.compose.ui.res.h.c(ResourceIds.reviews_filter_button_label, composer2, 0);
                r filterModifier = v6.a(a4.h(r.M0, 0.0F, 1, null), "product_details_rating_review_filter_button");
                ButtonStyle2 buttonStyle = ButtonStyle2.Secondary;
                // Same rebuild rule as the sort lambda, keyed on onFilterClick: 196608 masks its
                // slot and 131072 is the bit set when G returned true.
                int filterClickChanged = (dirty & 196608) == 131072 ? 1 : 0;
                Object filterCallback = composer2.E();
                if (filterClickChanged != 0 || filterCallback == androidx.compose.runtime.r.a_5.a()) {
                    filterCallback = (Function0) () -> filterClicked(onFilterClick);
                    composer2.v(filterCallback);
                }
                SaltButtonKt.SaltButton(buttonStyle, (Function0) filterCallback, filterModifier, filterLabel, null, null, null, false, false, null, null, composer2, 390, 0, 2032);
                composer2.R();
            } else {
                // When the button is hidden, only this X/R pair with its own key runs and nothing
                // else is emitted.
                composer2.X(1229127131);
                composer2.R();
            }
            composer2.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer2.N();
        }
        // Reached after both the executed and the skipped body; the lambda passes changed rather
        // than dirty, so the rerun recomputes every slot.
        s4 endRestartGroup = composer2.l();
        if (endRestartGroup != null) {
            r restartModifier = currentModifier;
            endRestartGroup.a((nextComposer, nextChanged) -> reviewsSortAndFilterRestart(restartModifier, sortOptions, isFilterButtonVisible, isSortEnabled, onSortClick, onFilterClick, changed, defaults, nextComposer, nextChanged));
        }
    }

    /**
     * Forwards only getSortOptionId(), not the option; a null option throws before onSortClick is
     * invoked.
     */
    public static final Unit sortOptionSelected(Function1 onSortClick, SortOption option) {
        option.getClass();
        onSortClick.invoke(option.getSortOptionId());
        return Unit.INSTANCE;
    }

    /**
     * Every click passes ReviewFilters.INSTANCE; no filter state from this composable is
     * sent.
     */
    public static final Unit filterClicked(Function1 onFilterClick) {
        onFilterClick.invoke(ReviewFilters.INSTANCE);
        return Unit.INSTANCE;
    }
}

/*
 * Compose UI pieces for the filters sheet. FiltersCheckboxList turns a list of Filter objects into
 * checkbox items that report toggles by filter id. GroupItem shows one FilterGroup as a clickable
 * row: its label, a badge counting selected filters and a right-arrow icon, with clicks reported
 * by group id. Each composable builds a dirty bitmask from its changed and defaults arguments,
 * runs or skips its body based on composer.r, and registers a lambda that reruns it with the same
 * arguments. Per-item callbacks and the selected count are stored through composer.v, read back
 * with composer.E, and rebuilt only when their checks report a change.
 */
package com.renmero.mobile.android.feature.filters.ui.filters;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.r;
import androidx.compose.ui.graphics.painter.d;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;

import com.renmero.mobile.android.core.R;
import com.renmero.mobile.android.core.common.domain.model.Filter;
import com.renmero.mobile.android.core.common.domain.model.FilterGroup;
import com.renmero.mobile.android.salt.components.badge.QuantityBadgeStyle;
import com.renmero.mobile.android.salt.components.badge.SaltQuantityBadge;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.checkbox.SaltCheckboxList;
import com.renmero.mobile.android.salt.components.checkbox.SaltCheckboxListItem;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class FiltersComposables {
    /**
     * Adapts a checkbox callback to onFilterToggled. The checked value is dropped and only the
     * filter's id is passed on; Unit is returned to fit the Kotlin function type.
     */
    public static final Unit toggleFilter(Function1 onFilterToggled, Filter filter, boolean checked) {
        onFilterToggled.invoke(filter.getId());
        return Unit.INSTANCE;
    }

    /**
     * Rerun bridge with the shape the scope lambda needs. changed | 1 sets bit 0, which passes
     * through w3.a and later reaches composer.r as dirty & 1.
     */
    public static Unit updateFiltersCheckboxList(List filters, Function1 onFilterToggled, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        FiltersCheckboxList(filters, onFilterToggled, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * The same rerun bridge for GroupItem, again setting bit 0 of changed before calling back in.
     */
    public static Unit updateGroupItem(r modifier, FilterGroup filterGroup, Function1 onClick, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        GroupItem(modifier, filterGroup, onClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * changed packs per-parameter slots from the caller: filters in 0x6 with 0x8 choosing the
     * check, onFilterToggled in 0x30 and modifier in 0x180. Bit 4 of defaults marks the modifier
     * as omitted. Any slot the caller left at zero is filled here before the body decision.
     */
    public static final void FiltersCheckboxList(List filters, Function1 onFilterToggled, r modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(-1284038217);
        if ((changed & 6) == 0) {
            // When bit 8 of changed is clear, filters is checked with W; otherwise it is checked
            // with G. A true result stores 4 and a false one stores 2, so changed = 0 with a true
            // W gives dirty = 4.
            dirty = (((changed & 8) == 0 ? restartComposer.W(filters) : restartComposer.G(filters)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            // The callback follows the same pattern: G's result stores 32, otherwise 16.
            dirty |= restartComposer.G(onFilterToggled) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            // A defaulted modifier sets both slot bits, and r.M0 replaces the argument.
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.W(modifier) ? 256 : 128;
        }
        r actualModifier;
        // Mask 0x93 keeps bit 0 plus the low bit of each slot. The first argument is false only
        // when dirty & 0x93 == 146, that is, slots of 2, 16 and 128 with bit 0 clear; a defaulted
        // modifier's 0x180 counts as 128 here. When composer.r returns false, the else branch
        // skips the body.
        if (restartComposer.r((dirty & 0x93) != 146, dirty & 1)) {
            actualModifier = modifierDefault != 0 ? r.M0 : modifier;
            if (t.j()) {
                t.m(-1284038217, dirty, -1, "com.renmero.mobile.android.feature.filters.ui.filters.FiltersCheckboxList (FiltersComposables.kt:73)");
            }
            SaltBoxKt.SaltBox(actualModifier, false, false, null,
                    p.d(58519462, true,
                    (Function3) (boxScope, contentComposer, contentChanged) -> filtersCheckboxListContent(filters, onFilterToggled, (y) boxScope,
                    (androidx.compose.runtime.r) contentComposer, (Integer) contentChanged), restartComposer, 54), restartComposer, dirty >> 6 & 0xe | 0x6000, 14);
            if (t.j()) {
                t.l();
            }
        } else {
            // On a skipped pass nothing is emitted. The passed modifier is kept only so the rerun
            // lambda has a value.
            restartComposer.N();
            actualModifier = modifier;
        }
        // When composer.l() returns a scope, it gets a lambda that reruns this function with the
        // original filters, callback, changed and defaults, plus the modifier chosen on this pass.
        // A null scope registers nothing.
        s4 scope = restartComposer.l();
        if (scope != null) {
            r scopeModifier = actualModifier;
            scope.a((nextComposer, force) -> updateFiltersCheckboxList(filters, onFilterToggled, scopeModifier, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Box content of FiltersCheckboxList. Each Filter becomes a SaltCheckboxListItem in list
     * order, and the items go to SaltCheckboxList with the localized list label; an empty filters
     * list gives an empty item list.
     */
    public static Unit filtersCheckboxListContent(List filters, Function1 onFilterToggled, y boxScope, androidx.compose.runtime.r composer, int changed) {
        // Mask 0x11 checks bit 0 and bit 4 of this content's changed value; the first argument is
        // false only for 16 with bit 0 clear.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(58519462, changed, -1, "com.renmero.mobile.android.feature.filters.ui.filters.FiltersCheckboxList.<anonymous> (FiltersComposables.kt:75)");
            }
            // The item loop runs between X(402629314) and R(), so edits to the loop must keep that
            // pair around it.
            composer.X(402629314);
            Iterable iterable = (Iterable) filters;
            // collectionSizeOrDefault presizes the list to the size of filters when it is a
            // Collection, and to 10 otherwise.
            ArrayList items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Filter filter : (Iterable<Filter>) iterable) {
                boolean isSelected = filter.isSelected();
                String label = filter.getLabel();
                // Using | rather than || evaluates both W and G for every filter, so each item
                // makes the same composer calls in the same order.
                boolean invalid = composer.W(onFilterToggled) | composer.G(filter);
                Object remembered = composer.E();
                // A new callback is built only when invalid is true or composer.E() returns the
                // r.a_5.a() sentinel, as on the first pass. Otherwise the callback stored earlier
                // through composer.v is reused.
                if (invalid || remembered == androidx.compose.runtime.r.a_5.a()) {
                    remembered = (Function1) checked -> toggleFilter(onFilterToggled, filter, (boolean) checked);
                    composer.v(remembered);
                }
                Function1 onCheckedChange = (Function1) remembered;
                // Each item takes the filter's current selection and label; every other argument
                // is a fixed value.
                items.add(new SaltCheckboxListItem(isSelected, label, onCheckedChange, false, null, null, false, false, r.M0));
            }
            composer.R();
            String listLabel = androidx.compose.ui.res.h.c(R.string.filters_checkbox_list_label, composer, 0);
            // SaltCheckboxList receives the items, a modifier carrying the string "FiltersGroup
            // Checkbox List", the label and changed flags of 48.
            SaltCheckboxList.SaltCheckboxList(items, v6.a(a4.h(r.M0, 0.0F, 1, null), "FiltersGroup Checkbox List"), listLabel, composer, 48, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Called from GroupItem's remembered click lambda; it passes only the group's id to onClick.
     */
    public static final Unit clickGroup(Function1 onClick, FilterGroup filterGroup) {
        onClick.invoke(filterGroup.getId());
        return Unit.INSTANCE;
    }

    /**
     * The slot layout differs from FiltersCheckboxList: modifier is the first slot (0x6) and bit 1
     * of defaults marks it omitted. filterGroup uses 0x30, with 0x40 choosing W or G, and onClick
     * uses 0x180.
     */
    public static final void GroupItem(r modifier, FilterGroup filterGroup, Function1 onClick, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(979002364);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            // A defaulted modifier sets its slot to 6 without checking the argument.
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? restartComposer.W(filterGroup) : restartComposer.G(filterGroup)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.G(onClick) ? 256 : 128;
        }
        int unchanged = 0;
        r actualModifier;
        if (restartComposer.r((dirty & 0x93) != 146, dirty & 1)) {
            actualModifier = modifierDefault != 0 ? r.M0 : modifier;
            if (t.j()) {
                t.m(979002364, dirty, -1, "com.renmero.mobile.android.feature.filters.ui.filters.GroupItem (FiltersComposables.kt:33)");
            }
            // The click lambda is rebuilt when the onClick slot is exactly 256, the filterGroup
            // slot is exactly 32, or bit 0x40 is set and G(filterGroup) is true. For example,
            // dirty = 0x111 gives 1 from the onClick test, while dirty = 0x91 gives 0. G runs here
            // only when the 32 test fails and 0x40 is set.
            int invalid = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0x70) == 32 || (dirty & 0x40) != 0 && restartComposer.G(filterGroup) ? 1 : unchanged);
            Object remembered = restartComposer.E();
            if (invalid != 0 || remembered == androidx.compose.runtime.r.a_5.a()) {
                remembered = (Function0) () -> clickGroup(onClick, filterGroup);
                restartComposer.v(remembered);
            }
            // The remembered lambda is SaltBox's fourth argument, so a click runs clickGroup.
            // dirty & 0xe passes the modifier slot unchanged alongside 0x6000.
            SaltBoxKt.SaltBox(actualModifier, false, false, (Function0) remembered,
                    p.d(287175789, true,
                    (Function3) (boxScope, contentComposer, contentChanged) -> groupItemContent(filterGroup, (y) boxScope,
                    (androidx.compose.runtime.r) contentComposer, (Integer) contentChanged), restartComposer, 54), restartComposer, dirty & 0xe | 0x6000, 6);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
            actualModifier = modifier;
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            r scopeModifier = actualModifier;
            // Reruns GroupItem with its original changed and defaults and the modifier actually
            // used on this pass.
            scope.a((nextComposer, force) -> updateGroupItem(scopeModifier, filterGroup, onClick, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Box content of GroupItem. An outer row holds the group label, followed by a trailing row
     * with the optional count badge and the arrow icon.
     */
    public static Unit groupItemContent(FilterGroup filterGroup, y boxScope, androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(287175789, changed, -1, "com.renmero.mobile.android.feature.filters.ui.filters.GroupItem.<anonymous> (FiltersComposables.kt:37)");
            }
            c.a alignments = c.a_5;
            c.c_2 verticalAlignment = alignments.i();
            r.a modifierCompanion = r.M0;
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
            z0 rowPolicy = t3.b(arrangement.j(), verticalAlignment, composer, 48);
            int keyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            r rowModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            // This sequence is repeated for the trailing row: J(), then M with the node factory or
            // u() depending on f(), then the five b6 setters for policy, local map, key hash, node
            // and modifier.
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r rowUpdater = b6.c(composer);
            b6.g(rowUpdater, rowPolicy, nodeCompanion.m());
            b6.g(rowUpdater, localMap, nodeCompanion.o());
            b6.g(rowUpdater, keyHash, nodeCompanion.l());
            b6.f(rowUpdater, nodeCompanion.j());
            b6.g(rowUpdater, rowModifier, nodeCompanion.n());
            r labelModifier = androidx.compose.foundation.layout.w3.c(x3.a, modifierCompanion, 1.0F, false, 2, null);
            String label = filterGroup.getLabel();
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // The group's label is passed with labelModifier and SaltTheme's item-label
            // typography.
            sd.h(label, labelModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(composer, 6).getItemLabel(), composer,
                    0, 0, 131068);
            // Children of the trailing row are spaced by the theme's itemSpacing and use the same
            // alignment as the outer row.
            z0 trailingPolicy = t3.b(arrangement.r(saltTheme.getSpacing(composer, 6).getItemSpacing()), alignments.i(), composer, 48);
            int trailingKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 trailingLocalMap = composer.t();
            r trailingModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            Function0 trailingNodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(trailingNodeFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r trailingUpdater = b6.c(composer);
            b6.g(trailingUpdater, trailingPolicy, nodeCompanion.m());
            b6.g(trailingUpdater, trailingLocalMap, nodeCompanion.o());
            b6.g(trailingUpdater, trailingKeyHash, nodeCompanion.l());
            b6.f(trailingUpdater, nodeCompanion.j());
            b6.g(trailingUpdater, trailingModifier, nodeCompanion.n());
            // Number of selected filters, recomputed when the group's filters change.
            boolean filtersChanged = composer.W(filterGroup.getFilters());
            Object remembered = composer.E();
            if (filtersChanged || remembered == androidx.compose.runtime.r.a_5.a()) {
                Iterable filters = (Iterable) filterGroup.getFilters();
                int selectedCount;
                // An empty Collection gives 0 without iterating. Any other Iterable is walked,
                // counting only filters whose isSelected() is true.
                if (filters instanceof Collection && ((Collection) filters).isEmpty()) {
                    selectedCount = 0;
                } else {
                    selectedCount = 0;
                    for (Filter filter : (Iterable<Filter>) filters) {
                        // ++selectedCount < 0 catches int overflow past Integer.MAX_VALUE and
                        // calls CollectionsKt.throwCountOverflow().
                        if (filter.isSelected() && ++selectedCount < 0) {
                            CollectionsKt.throwCountOverflow();
                        }
                    }
                }
                // The count is stored boxed and unboxed below. For example, filters that are
                // selected, not selected and selected give 2.
                remembered = selectedCount;
                composer.v(remembered);
            }
            int intValue = ((Number) remembered).intValue();
            // A count of 0 shows no badge, but the else branch still calls X and R with its own
            // key, so each pass makes exactly one X/R pair whichever branch runs.
            if (intValue > 0) {
                composer.X(-1252820502);
                // The badge shows the count in QuantityBadgeStyle.Secondary.
                SaltQuantityBadge.SaltQuantityBadge(intValue, QuantityBadgeStyle.Secondary, null, composer, 48, 4);
                composer.R();
            } else {
                composer.X(-1252648483);
                composer.R();
            }
            // The icon_arrow_right_24 drawable is passed on every pass, whether or not a badge is
            // shown.
            n6.d(androidx.compose.ui.res.d.c(R.drawable.icon_arrow_right_24, composer, 0), null, null, 0L, composer,
                    0x30 | d.g, 12);
            // These two x() calls match the J() calls above: the trailing row first, then the
            // outer row.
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
}

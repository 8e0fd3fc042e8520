/*
 * Renders a titled dropdown whose options are a leading "Null" entry followed by one entry per
 * ProductPaddingSize constant, each labeled with the constant's name. defaultValue picks the
 * preselected entry, and onSelected is passed unchanged to SaltDropdown. Bit 0 of defaults marks
 * the modifier as omitted.
 */
package com.renmero.mobile.android.feature.product.fopconfigtool.ui.components;

import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.r;

import com.renmero.mobile.android.lib.product.domain.model.ProductPaddingSize;
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdownKt;
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdownOption;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public abstract class PaddingSizeDropdown {
    public static Unit restartPaddingSizeDropdown(r modifier, String title, ProductPaddingSize defaultValue,
            Function1 onSelected, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        PaddingSizeDropdown(modifier, title, defaultValue, onSelected, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void PaddingSizeDropdown(r modifier, String title, ProductPaddingSize defaultValue,
            Function1 onSelected, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(-1819082990);
        // With bit 0 of defaults set, the modifier group is forced to 6 and r.M0 replaces the
        // modifier further down; restart passes defaults through unchanged, so this repeats on
        // every rerun.
        int modifierDefault = defaults & 1;
        r actualModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.W(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // A null defaultValue is compared as -1, which no ordinal can equal.
            dirty |= restartComposer.c(defaultValue == null ? -1 : defaultValue.ordinal()) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.G(onSelected) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 plus the low value of all four groups (modifier 2, title 16,
        // defaultValue 128, onSelected 1024); 1170 is all four with bit 0 clear.
        if (restartComposer.r((dirty & 0x493) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-1819082990, dirty, -1,
                        "com.renmero.mobile.android.feature.product.fopconfigtool.ui.components.PaddingSizeDropdown (PaddingSizeDropdown.kt:14)");
            }
            SaltDropdownOption nullOption = new SaltDropdownOption("Null", null, null, true);
            List options = CollectionsKt.createListBuilder();
            options.add(nullOption);
            Iterable entries = ProductPaddingSize.getEntries();
            // collectionSizeOrDefault uses the entries' size as initial capacity, or 10 when the
            // iterable is not a Collection.
            Collection items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
            for (ProductPaddingSize size : (Iterable<ProductPaddingSize>) entries) {
                items.add(toItem(size));
            }
            options.addAll(items);
            List builtOptions = CollectionsKt.build(options);
            SaltDropdownOption selected;
            // A null defaultValue selects nullOption; otherwise a fresh option built by toItem,
            // the same way as the list entries, is passed.
            if (defaultValue == null || (selected = toItem(defaultValue)) == null) {
                selected = nullOption;
            }
            // The flags move each group to the bit range of the matching SaltDropdown argument:
            // title from bits 4-6 down to 1-3, onSelected kept at 10-12, and modifier from 1-3 up
            // to 13-15. With the 48 that PaddingsConfig passes, the title part becomes 6.
            SaltDropdownKt.SaltDropdown(title, builtOptions, selected, onSelected, actualModifier, false, null, null,
                    null, false, false, false, false, restartComposer,
                    dirty >> 3 & 0xe | SaltDropdownOption.$stable << 6 | dirty & 0x1c00 | dirty << 12 & 0xe000, 0,
                    8160);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            r usedModifier = actualModifier;
            scope.a((given0, given1) -> restartPaddingSizeDropdown(usedModifier, title, defaultValue, onSelected,
                    changed, defaults, given0, given1));
        }
    }

    /**
     * The label is name(), so renaming a constant changes the visible text; the option's value is
     * the constant itself.
     */
    public static final SaltDropdownOption toItem(ProductPaddingSize size) {
        return new SaltDropdownOption(size.name(), size, null, true);
    }
}

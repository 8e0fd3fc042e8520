/*
 * Each composable compares defaultValue by ordinal, with -1 standing for null, and compares
 * onSelected with G. When neither comparison is true and bit 0 is clear, it goes to N(). Otherwise
 * it rebuilds the option list from the enum entries and passes the list, the preselected option
 * and onSelected to SaltDropdown with the literal title "Size".
 */
package com.renmero.mobile.android.feature.product.fopconfigtool.ui.components;

import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;

import com.renmero.mobile.android.lib.product.domain.model.FontSize;
import com.renmero.mobile.android.lib.product.domain.model.ProductSize;
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdownKt;
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdownOption;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Two "Size" dropdowns, each with a leading "Null" option: sizeDropdownByType lists FontSize and
 * SizeDropdownByVariant lists ProductSize. Each restart function must call its own composable,
 * since the captured defaultValue types differ.
 */
public abstract class SizeDropdown {
    /**
     * Sets bit 0 of the original changed flags and passes them through w3.a before rerunning
     * SizeDropdownByVariant.
     */
    public static Unit restartSizeDropdownByVariant(ProductSize defaultValue, Function1 onSelected, int changed,
            r composer, int force) {
        SizeDropdownByVariant(defaultValue, onSelected, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Reruns sizeDropdownByType, the FontSize dropdown, with bit 0 of changed set.
     */
    public static Unit restartSizeDropdown(FontSize defaultValue, Function1 onSelected, int changed,
            r composer, int force) {
        sizeDropdownByType(defaultValue, onSelected, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void sizeDropdownByType(FontSize defaultValue, Function1 onSelected, r composer,
            int changed) {
        r restartComposer = composer.h(1284666264);
        int dirty;
        if ((changed & 6) == 0) {
            // The group holds 4 when c returns true for the encoded value and 2 when it returns
            // false.
            dirty = changed | (restartComposer.c(defaultValue == null ? -1 : defaultValue.ordinal()) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(onSelected) ? 32 : 16;
        }
        // 0x13 checks bit 0 and the low value of both groups; dirty 2|16 with bit 0 clear leads to
        // N() in the else branch.
        if (restartComposer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(1284666264, dirty, -1,
                        "com.renmero.mobile.android.feature.product.fopconfigtool.ui.components.SizeDropdown (SizeDropdown.kt:12)");
            }
            SaltDropdownOption nullOption = new SaltDropdownOption("Null", null, null, true);
            List options = CollectionsKt.createListBuilder();
            options.add(nullOption);
            Iterable entries = FontSize.getEntries();
            // Capacity is the number of entries when they form a Collection, else 10; the option
            // list is built anew on every pass through this branch.
            Collection items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
            for (FontSize size : (Iterable<FontSize>) entries) {
                items.add(toItem(size));
            }
            options.addAll(items);
            List builtOptions = CollectionsKt.build(options);
            SaltDropdownOption selected;
            // A null defaultValue keeps nullOption selected; any constant yields a fresh option
            // from toItem.
            if (defaultValue == null || (selected = toItem(defaultValue)) == null) {
                selected = nullOption;
            }
            // 6 fills the group for the literal "Size", and onSelected's group shifts by 6 from
            // bits 4-5 into 10-11, inside the 0x1c00 range for SaltDropdown's fourth argument;
            // dirty 32 becomes 2048.
            SaltDropdownKt.SaltDropdown("Size", builtOptions, selected, onSelected, null, false, null, null, null,
                    false, false, false, false, restartComposer,
                    SaltDropdownOption.$stable << 6 | 6 | dirty << 6 & 0x1c00, 0, 8176);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((given0, given1) -> restartSizeDropdown(defaultValue, onSelected, changed, given0, given1));
        }
    }

    public static final void SizeDropdownByVariant(ProductSize defaultValue, Function1 onSelected, r composer,
            int changed) {
        r restartComposer = composer.h(-1127388818);
        int dirty;
        if ((changed & 6) == 0) {
            // Same ordinal encoding as in sizeDropdownByType, applied to ProductSize.
            dirty = changed | (restartComposer.c(defaultValue == null ? -1 : defaultValue.ordinal()) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(onSelected) ? 32 : 16;
        }
        if (restartComposer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(-1127388818, dirty, -1,
                        "com.renmero.mobile.android.feature.product.fopconfigtool.ui.components.SizeDropdown (SizeDropdown.kt:34)");
            }
            SaltDropdownOption nullOption = new SaltDropdownOption("Null", null, null, true);
            List options = CollectionsKt.createListBuilder();
            options.add(nullOption);
            Iterable entries = ProductSize.getEntries();
            Collection items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
            for (ProductSize size : (Iterable<ProductSize>) entries) {
                // toVariantItem is used here because toItem only accepts FontSize.
                items.add(toVariantItem(size));
            }
            options.addAll(items);
            List builtOptions = CollectionsKt.build(options);
            SaltDropdownOption selected;
            if (defaultValue == null || (selected = toVariantItem(defaultValue)) == null) {
                selected = nullOption;
            }
            // Same flag layout as in sizeDropdownByType: 6 for the literal title, and onSelected
            // moved up by 6 bits.
            SaltDropdownKt.SaltDropdown("Size", builtOptions, selected, onSelected, null, false, null, null, null,
                    false, false, false, false, restartComposer,
                    SaltDropdownOption.$stable << 6 | 6 | dirty << 6 & 0x1c00, 0, 8176);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((given0, given1) -> restartSizeDropdownByVariant(defaultValue, onSelected, changed, given0,
                    given1));
        }
    }

    /**
     * The label is the constant's name and the value is the constant; the last argument is true
     * here, as it is for the "Null" entry.
     */
    public static final SaltDropdownOption toItem(FontSize size) {
        return new SaltDropdownOption(size.name(), size, null, true);
    }

    /**
     * Labels are the ProductSize constant names, matching toItem's format for FontSize.
     */
    public static final SaltDropdownOption toVariantItem(ProductSize size) {
        return new SaltDropdownOption(size.name(), size, null, true);
    }
}

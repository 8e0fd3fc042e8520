/*
 * Renders an editor for a ProductCardOriginalPriceConfigs value as a column with two controls: a
 * SizeDropdown for the font size, then a SaltDropdown listing every PriceFormat. Nothing is stored
 * locally. Each selection goes through onFontSizeChanged or onFormatChanged, which build a new
 * config with one field replaced and pass it to onChange. The caller must feed that value back in
 * as config before the new selection shows. restartOriginalPriceConfigs re-enters the composable
 * with the same arguments.
 */
package com.renmero.mobile.android.feature.product.fopconfigtool.ui.configs;

import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.feature.product.fopconfigtool.ui.components.SizeDropdown;
import com.renmero.mobile.android.lib.product.domain.model.FontSize;
import com.renmero.mobile.android.lib.product.domain.model.PriceFormat;
import com.renmero.mobile.android.lib.product.domain.model.ProductCardOriginalPriceConfigs;
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdownKt;
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdownOption;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class OriginalPriceConfigs {
    /**
     * Re-runs OriginalPriceConfigs with the original config, onChange and changed flags; changed |
     * 1 sets the low bit, so dirty & 1 is nonzero on re-entry.
     */
    public static Unit restartOriginalPriceConfigs(ProductCardOriginalPriceConfigs config, Function1 onChange,
            int changed, r composer, int force) {
        OriginalPriceConfigs(config, onChange, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void OriginalPriceConfigs(ProductCardOriginalPriceConfigs config, Function1 onChange,
            r parentComposer, int changed) {
        int dirty = changed;
        r composer = parentComposer.h(152140544);
        // Work out which arguments changed so that an unchanged call can be skipped.
        if ((changed & 6) == 0) {
            // Bits 2 and 4 (mask 6) hold config's state: 4 when the check returns true, 2 when
            // false. Bit 8 of changed selects composer.G instead of composer.W for that check.
            // Example: changed 0 and W true gives dirty 4.
            dirty = (((changed & 8) == 0 ? composer.W(config) : composer.G(config)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            // Bits 16 and 32 (mask 0x30) hold onChange's state in the same way.
            dirty |= composer.G(onChange) ? 32 : 16;
        }
        // 0x13 keeps bits 1, 2 and 16, and the result is 18 only when both arguments came back as
        // 2 and 16 and bit 1 is clear. Example: dirty 18 passes false and reaches composer.N(),
        // while dirty 20 passes true and runs the body.
        if (composer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(152140544, dirty, -1,
                        "com.renmero.mobile.android.feature.product.fopconfigtool.ui.configs.OriginalPriceConfigs (OriginalPriceConfigs.kt:16)");
            }
            k.f verticalArrangement = k.a.r(SaltTheme.INSTANCE.getSpacing(composer, 6).getMedium());
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            z0 measurePolicy = g0.a(verticalArrangement, c.a.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, modifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            // Emit the column layout node.
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, compositeKeyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materializedModifier, node.n());
            k0 columnScope = k0.a;
            SaltDropdownOption selectedOption = null;
            FontSize fontSize = config != null ? config.getFontSize() : null;
            int configChanged = dirty & 0xe;
            // This is 1 when config's bits equal 4, or when bit 8 is set and composer.G(config) is
            // true; otherwise it is 0.
            int configInvalid = configChanged != 4 && ((dirty & 8) == 0 || !composer.G(config)) ? 0 : 1;
            int onChangeChanged = dirty & 0x70;
            int fontSizeInvalid = configInvalid | (onChangeChanged == 32 ? 1 : 0);
            Object fontSizeCallback = composer.E();
            // A new lambda is built only when config or onChange is flagged (dirty 36 has both),
            // or when composer.E() returns the r.a.a() marker. Otherwise the object read back is
            // reused.
            if (fontSizeInvalid != 0 || fontSizeCallback == r.a.a()) {
                fontSizeCallback = (Function1) size -> onFontSizeChanged(config, onChange, (FontSize) size);
                composer.v(fontSizeCallback);
            }
            SizeDropdown.sizeDropdownByType(fontSize, (Function1) fontSizeCallback, composer, 0);
            // A null config or a null format leaves the dropdown with no selected option.
            if (config != null) {
                PriceFormat format = config.getFormat();
                if (format != null) {
                    selectedOption = toDropdownOption(format);
                }
            }
            // The options list has one entry per PriceFormat in enum order.
            // collectionSizeOrDefault presizes it to the entry count, or to 10 if entries is not a
            // Collection.
            Iterable entries = PriceFormat.getEntries();
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
            for (PriceFormat priceFormat : (Iterable<PriceFormat>) entries) {
                list.add(toDropdownOption(priceFormat));
            }
            int formatInvalid = (configChanged != 4 && ((dirty & 8) == 0 || !composer.G(config)) ? 0 : 1)
                    | (onChangeChanged != 32 ? 0 : 1);
            Object formatCallback = composer.E();
            if (formatInvalid != 0 || formatCallback == r.a.a()) {
                formatCallback = (Function1) selected -> onFormatChanged(config, onChange, (PriceFormat) selected);
                composer.v(formatCallback);
            }
            SaltDropdownKt.SaltDropdown("OriginalPriceFormat", list, selectedOption, (Function1) formatCallback, null,
                    false, null, null, null, false, false, false, false, composer,
                    SaltDropdownOption.$stable << 6 | 6, 0, 8176);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> restartOriginalPriceConfigs(config, onChange, changed, nextComposer,
                    force));
        }
    }

    /**
     * A null config is replaced by (null, PriceFormat.TEXT) as the base. Mask 2 keeps the base
     * format and sets only fontSize. Example: a null config and size S give (S, TEXT).
     */
    public static final Unit onFontSizeChanged(ProductCardOriginalPriceConfigs config, Function1 onChange,
            FontSize fontSize) {
        onChange.invoke(ProductCardOriginalPriceConfigs.copy$default(config == null
                ? new ProductCardOriginalPriceConfigs(null, PriceFormat.TEXT) : config, fontSize, null, 2, null));
        return Unit.INSTANCE;
    }

    /**
     * Mask 1 keeps the base font size and sets only the format. Example: a null config and format
     * F give (null, F).
     */
    public static final Unit onFormatChanged(ProductCardOriginalPriceConfigs config, Function1 onChange,
            PriceFormat priceFormat) {
        onChange.invoke(ProductCardOriginalPriceConfigs.copy$default(config == null
                ? new ProductCardOriginalPriceConfigs(null, PriceFormat.TEXT) : config, null, priceFormat, 1, null));
        return Unit.INSTANCE;
    }

    /**
     * The label is the constant's name() and the value is the constant itself, which the format
     * callback casts back to PriceFormat.
     */
    public static final SaltDropdownOption toDropdownOption(PriceFormat priceFormat) {
        return new SaltDropdownOption(priceFormat.name(), priceFormat, null, true);
    }
}

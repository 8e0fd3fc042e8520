/*
 * Renders an editor for a ProductTitleConfigs value as a column with two controls: an IntCounter
 * for the number of lines, then a SizeDropdown for the font size. Each control has its own handler
 * that copies config with one field replaced and sends the copy to onChange. Nothing is kept
 * locally, so the caller must pass the new value back as config. Both callbacks are rebuilt under
 * the same changed-flag test, so they always refer to the same config.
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

import com.renmero.mobile.android.feature.product.fopconfigtool.ui.components.IntCounter;
import com.renmero.mobile.android.feature.product.fopconfigtool.ui.components.SizeDropdown;
import com.renmero.mobile.android.lib.product.domain.model.FontSize;
import com.renmero.mobile.android.lib.product.domain.model.ProductTitleConfigs;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class TitleConfigs {
    /**
     * Re-enters TitleConfigs with the same arguments; changed | 1 makes dirty & 1 nonzero.
     */
    public static Unit restartTitleConfigs(ProductTitleConfigs config, Function1 onChange, int changed, r composer,
            int force) {
        TitleConfigs(config, onChange, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void TitleConfigs(ProductTitleConfigs config, Function1 onChange, r parentComposer, int changed) {
        int dirty = changed;
        r composer = parentComposer.h(-1230981412);
        // Work out which arguments changed so that an unchanged call can be skipped.
        if ((changed & 6) == 0) {
            // Config's state lands in bits 2 or 4 and onChange's state in bits 16 or 32. Example:
            // changed 0, a true check on config and a false check on onChange give dirty 20.
            dirty = (((changed & 8) == 0 ? composer.W(config) : composer.G(config)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.G(onChange) ? 32 : 16;
        }
        // With dirty 20, 20 & 0x13 is 16, not 18, so the body runs. With dirty 18 it is skipped
        // through composer.N().
        if (composer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(-1230981412, dirty, -1,
                        "com.renmero.mobile.android.feature.product.fopconfigtool.ui.configs.TitleConfigs (TitleConfigs.kt:14)");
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
            FontSize price = null;
            // getLines() is boxed so that a null config can hand IntCounter a null count.
            Integer numberOfLines = config != null ? Integer.valueOf(config.getLines()) : null;
            int onChangeChanged = dirty & 0x70;
            int configChanged = dirty & 0xe;
            // This is 1 when onChange's bits are 32, when config's bits are 4, or when bit 8 is
            // set and composer.G(config) is true.
            int linesInvalid = (onChangeChanged == 32 ? 1 : 0)
                    | (configChanged != 4 && ((dirty & 8) == 0 || !composer.G(config)) ? 0 : 1);
            Object numberOfLinesCallback = composer.E();
            // The callback is also built when the read-back object is the r.a.a() marker.
            // Otherwise the stored lambda is reused.
            if (linesInvalid != 0 || numberOfLinesCallback == r.a.a()) {
                // The int cast unboxes what IntCounter passes, so the callback expects a non-null
                // Integer.
                numberOfLinesCallback = (Function1) lines -> onNumberOfLinesChanged(onChange, config, (int) lines);
                composer.v(numberOfLinesCallback);
            }
            IntCounter.IntCounter("number of lines:", numberOfLines,
                    (Function1) numberOfLinesCallback, composer, 6);
            // price holds config's font size, or stays null for a null config.
            if (config != null) {
                price = config.getFontSize();
            }
            // This uses the same test as linesInvalid, so the two callbacks are rebuilt together
            // whenever config or onChange is flagged.
            int priceInvalid = (onChangeChanged == 32 ? 1 : 0)
                    | (configChanged != 4 && ((dirty & 8) == 0 || !composer.G(config)) ? 0 : 1);
            Object priceCallback = composer.E();
            if (priceInvalid != 0 || priceCallback == r.a.a()) {
                priceCallback = (Function1) fontSize -> onPriceChanged(onChange, config, (FontSize) fontSize);
                composer.v(priceCallback);
            }
            SizeDropdown.sizeDropdownByType(price, (Function1) priceCallback, composer, 0);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> restartTitleConfigs(config, onChange, changed, nextComposer, force));
        }
    }

    /**
     * Replaces only the number of lines and keeps the font size from config. A null config
     * yields null.
     */
    public static final Unit onNumberOfLinesChanged(Function1 onChange, ProductTitleConfigs config, int numberOfLines) {
        // Example: config (2, S) and a new count of 3 give (3, S).
        onChange.invoke(config != null
                ? config.copy(numberOfLines, config.getFontSize()) : null);
        return Unit.INSTANCE;
    }

    /**
     * Replaces only the font size and keeps the lines from config, so the two editors never
     * overwrite each other's field.
     */
    public static final Unit onPriceChanged(Function1 onChange, ProductTitleConfigs config, FontSize fontSize) {
        // Example: config (2, S) and size M give (2, M).
        onChange.invoke(config != null ? config.copy(config.getLines(), fontSize) : null);
        return Unit.INSTANCE;
    }
}

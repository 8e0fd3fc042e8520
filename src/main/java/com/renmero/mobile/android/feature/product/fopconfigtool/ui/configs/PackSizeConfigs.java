/*
 * Renders a column holding one SizeDropdown that edits the font size of a PackSizeUIConfigs. A
 * selection goes through onFontSizeChanged, which copies config with the new size and hands the
 * copy to onChange. Nothing is kept locally, so the caller must pass the result back in as config.
 * The changed-flag bits follow the same layout as the sibling editors: 2/4 for config and 16/32
 * for onChange.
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
import com.renmero.mobile.android.lib.product.domain.model.PackSizeUIConfigs;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class PackSizeConfigs {
    /**
     * Re-enters PackSizeConfigs with the same arguments; changed | 1 makes dirty & 1 nonzero.
     */
    public static Unit restartPackSizeConfigs(PackSizeUIConfigs config, Function1 onChange, int changed, r composer,
            int force) {
        PackSizeConfigs(config, onChange, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void PackSizeConfigs(PackSizeUIConfigs config, Function1 onChange, r parentComposer,
            int changed) {
        r composer = parentComposer.h(-1179284335);
        int dirty;
        // Work out which arguments changed so that an unchanged call can be skipped.
        if ((changed & 6) == 0) {
            // Example: changed 0 and a true check on config give dirty 4; a false check gives 2.
            dirty = (((changed & 8) == 0 ? composer.W(config) : composer.G(config)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.G(onChange) ? 32 : 16;
        }
        // This is false only for dirty values whose bits 1, 2 and 16 read exactly 18, for example
        // dirty 18. In that case composer.N() runs instead of the body.
        if (composer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(-1179284335, dirty, -1,
                        "com.renmero.mobile.android.feature.product.fopconfigtool.ui.configs.PackSizeConfigs (PackSizeConfigs.kt:13)");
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
            // A null config gives SizeDropdown a null font size.
            FontSize fontSize = config != null ? config.getFontSize() : null;
            // This is 1 when onChange's bits are 32, when config's bits are 4, or when bit 8 is
            // set and composer.G(config) is true. Example: dirty 20 gives 1 because config's bits
            // are 4.
            int invalid = ((dirty & 0x70) == 32 ? 1 : 0)
                    | ((dirty & 0xe) != 4 && ((dirty & 8) == 0 || !composer.G(config)) ? 0 : 1);
            Object fontSizeCallback = composer.E();
            // The lambda is rebuilt under that condition or when the read-back slot is the r.a.a()
            // marker, so it captures the config passed in this run.
            if (invalid != 0 || fontSizeCallback == r.a.a()) {
                fontSizeCallback = (Function1) size -> onFontSizeChanged(onChange, config, (FontSize) size);
                composer.v(fontSizeCallback);
            }
            SizeDropdown.sizeDropdownByType(fontSize, (Function1) fontSizeCallback, composer, 0);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> restartPackSizeConfigs(config, onChange, changed, nextComposer, force));
        }
    }

    /**
     * A null config sends null to onChange, so a size picked while config is null reaches the
     * caller only as null. Otherwise the copy carries just the new font size.
     */
    public static final Unit onFontSizeChanged(Function1 onChange, PackSizeUIConfigs config, FontSize fontSize) {
        onChange.invoke(config != null ? config.copy(fontSize) : null);
        return Unit.INSTANCE;
    }
}

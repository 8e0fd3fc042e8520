/*
 * Renders the items-left widget of the confirmation screen: a column tagged items_left_widget that
 * holds a count line from StyleIds.itemsLeft and an Action-style SaltButton. The button's label
 * formats ResourceIds.itemsLeftButton with buttonText. itemsLeftWidget computes the change flags,
 * opens the column node, adds the two children and closes the node. It then registers
 * restartItemsLeftWidget so a rerun repeats the call with the same three arguments. Button taps go
 * straight to the caller's onClick.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.view.components;

import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.StyleIds;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ItemsLeftWidgetKt {
    // Runs the composable again with the same arguments when its scope is recomposed.
    public static Unit restartItemsLeftWidget(int itemsLeft, String buttonText, Function0 onClick, int changed, r composer, int force) {
        itemsLeftWidget(itemsLeft, buttonText, onClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void itemsLeftWidget(final int itemsLeft, final String buttonText, final Function0 onClick, r parentComposer, final int changed) {
        int dirty;
        r composer = parentComposer.h(116404240);
        // Mark each argument as changed unless the caller already knows its state.
        if ((changed & 6) == 0) {
            dirty = (composer.c(itemsLeft) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Each argument owns its own group of bits: itemsLeft reports 2 or 4 under mask 6,
        // buttonText 16 or 32 under mask 48, and onClick 128 or 256 under mask 384.
        if ((changed & 48) == 0) {
            dirty |= composer.W(buttonText) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.G(onClick) ? 256 : 128;
        }
        // 147 keeps bit 1 plus the low value bit of each slot. The result equals 146 only when the
        // arguments report 2, 16 and 128 and bit 1 is clear. For example, dirty 148, where only
        // itemsLeft reports 4, masks to 144, so the body runs.
        if (composer.r((dirty & 147) != 146, dirty & 1)) {
            if (t.j()) {
                t.m(116404240, dirty, -1, "com.renmero.mobile.android.feature.checkout.confirmation.ui.view.components.ItemsLeftWidget (ItemsLeftCard.kt:30)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // The chain combines the theme's card background color, its content spacing and the
            // tag. The same content spacing also goes into the arrangement passed to g0.a below.
            androidx.compose.ui.r widgetModifier = v6.a(e3.m(j.d(a4.h(modifierCompanion, 0.0f, 1, null), saltTheme.getColors(composer, 6).getCardBackground(), null, 2, null), saltTheme.getSpacing(composer, 6).getContentSpacing()), "items_left_widget");
            z0 measurePolicy = g0.a(k.a.r(saltTheme.getSpacing(composer, 6).getContentSpacing()), c.a_5.k(), composer, 0);
            // The hash, localMap and materializedModifier are read before the node is opened. The
            // b6.g calls below then write each one into the node with its own setter from
            // nodeCompanion.
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, widgetModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            // Emit the column's layout node.
            if (composer.k() == null) {
                m.d();
            }
            // composer.J() and composer.x() bracket the node. The text and button emitted between
            // them become the column's children, so any new child must go before composer.x().
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            // itemsLeft is passed both as the count and as the single format argument. (dirty <<
            // 3) & 112 moves its slot bits into this call's second slot, for example 4 becomes 32.
            sd.h(h.b(StyleIds.itemsLeft, itemsLeft, new Object[]{itemsLeft}, composer, (dirty << 3) & 112), ModifierExtensions.wrapTextModifier(v6.a(modifierCompanion, "items_left_text"), false, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(composer, 6).getTitle(), composer, 0, 0, 131068);
            // ((dirty >> 3) & 112) moves onClick's bits into the second slot, where onClick sits
            // here; for example 256 becomes 32. 390 sets masks 6 and 384 for the constant style
            // and modifier arguments.
            SaltButtonKt.SaltButton(ButtonStyle2.Action, onClick, v6.a(a4.h(modifierCompanion, 0.0f, 1, null), "items_left_button"), h.d(ResourceIds.itemsLeftButton, new Object[]{buttonText}, composer, 0), null, null, null, false, false, null, null, composer, ((dirty >> 3) & 112) | 390, 0, 2032);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            // The lambda captures the original changed, not dirty, so the rerun recomputes every
            // slot from scratch apart from the forced bit 1.
            scope.a((nextComposer, force) -> restartItemsLeftWidget(itemsLeft, buttonText, onClick, changed, nextComposer, force));
        }
    }
}

/*
 * Renders an editor for a ProductAmount: a counter bound to its amount and a checkbox bound to its
 * tags flag, laid out in a column. Neither control keeps the model itself. Each edit builds a copy
 * of the model with one field changed and passes it to onChanged, so the controls show a new value
 * only after the caller passes the updated model back in. When composer.l() yields a scope, the
 * restart method is registered to call the composable again with the same arguments.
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
import com.renmero.mobile.android.lib.product.domain.model.ProductAmount;
import com.renmero.mobile.android.salt.components.checkbox.SaltCheckboxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class BottomIconsVisibilityConfigsKt {
    // Re-runs the composable with the same arguments when its restart scope is invalidated.
    public static Unit restartBottomIconsVisibilityConfigs(ProductAmount model, Function1 onChanged, int changed, r composer, int force) {
        // Bit 1 is forced on in the forwarded changed value before w3.a. For example, changed 0
        // becomes 1, so dirty & 1 is nonzero on the rerun.
        BottomIconsVisibilityConfigs(model, onChanged, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * dirty packs marks per argument: 2 or 4 under mask 14 (with flag 8) for model, and 16 or 32
     * under mask 112 for onChanged.
     */
    public static final void BottomIconsVisibilityConfigs(final ProductAmount model, final Function1 onChanged, r parentComposer, final int changed) {
        int dirty = changed;
        r composer = parentComposer.h(1359366057);
        // Only when the caller left both low model bits at zero does the code set them itself. It
        // uses 4 if the check on model (W, or G when bit 8 is set) is true, and 2 otherwise.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? composer.W(model) : composer.G(model)) ? 4 : 2);
        }
        if ((changed & 48) == 0) {
            dirty |= composer.G(onChanged) ? 32 : 16;
        }
        // Mask 19 keeps bits 1, 2 and 16, so the body is skipped only for an exact 18. For
        // example, dirty 18 goes to composer.N(), while dirty 20 (16 | 4) or 19 renders.
        if (composer.r((dirty & 19) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(1359366057, dirty, -1, "com.renmero.mobile.android.feature.product.fopconfigtool.ui.configs.BottomIconsVisibilityConfigs (BottomIconsVisibilityConfigs.kt:14)");
            }
            // Column whose items are separated by the theme spacing.
            k.f arrangement = k.a.r(SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing());
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            z0 measurePolicy = g0.a(arrangement, c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, modifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            // composer.f() chooses between handing the node factory to composer.M and calling
            // composer.u. The b6 writes below run in both cases.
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
            b6.g(updater, materialized, node.n());
            k0 columnScope = k0.a_5;
            // The boxed amount goes to the counter as is, with no default supplied here.
            Integer maxLifestyleIcons = model.getAmount();
            // The counter callback is rebuilt when onChanged carries mark 32, or model carries
            // mark 4 (or bit 8 is set and G reports model). Otherwise the object from composer.E()
            // is reused, unless it equals r.a_5.a().
            boolean invalid = ((dirty & 112) == 32) | ((dirty & 14) == 4 || ((dirty & 8) != 0 && composer.G(model)));
            Object onMaxLifestyleIconsChanged = composer.E();
            if (invalid || onMaxLifestyleIconsChanged == r.a_5.a()) {
                onMaxLifestyleIconsChanged = (Function1) newValue -> BottomIconsVisibilityConfigs$lambda$2$lambda$1(onChanged, model, (int) newValue);
                composer.v(onMaxLifestyleIconsChanged);
            }
            IntCounter.IntCounter("Max Lifestyle Icons", maxLifestyleIcons, (Function1) onMaxLifestyleIconsChanged, composer, 6);
            boolean ratingBadgeOrBoughtDate = model.getTags();
            // The checkbox callback has its own cached object, read by a second composer.E() call
            // after the counter's, and it follows the same rebuild rule.
            boolean invalid2 = ((dirty & 112) == 32) | ((dirty & 14) == 4 || ((dirty & 8) != 0 && composer.G(model)));
            Object onRatingBadgeOrBoughtDateChanged = composer.E();
            if (invalid2 || onRatingBadgeOrBoughtDateChanged == r.a_5.a()) {
                onRatingBadgeOrBoughtDateChanged = (Function1) checked -> BottomIconsVisibilityConfigs$lambda$2$lambda$3(onChanged, model, (boolean) checked);
                composer.v(onRatingBadgeOrBoughtDateChanged);
            }
            SaltCheckboxKt.SaltCheckboxBoolean(ratingBadgeOrBoughtDate, "Rating Badge Or Bought Date", (Function1) onRatingBadgeOrBoughtDateChanged, null, false, null, null, false, false, composer, 48, 504);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // The registered lambda passes the original changed value, not dirty, to the restart
        // method.
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> restartBottomIconsVisibilityConfigs(model, onChanged, changed, nextComposer, force));
        }
    }

    /**
     * Example: with amount 3, tags true and a counter value of 5, onChanged receives copy(5,
     * true).
     */
    public static final Unit BottomIconsVisibilityConfigs$lambda$2$lambda$1(Function1 function1, ProductAmount bottomIconsVisibility, int i) {
        // The tag flag is kept, so only the icon count takes the new value.
        function1.invoke(bottomIconsVisibility.copy(i, bottomIconsVisibility.getTags()));
        return Unit.INSTANCE;
    }

    /**
     * Example: with amount 3, tags true and the box unchecked, onChanged receives copy(3, false).
     */
    public static final Unit BottomIconsVisibilityConfigs$lambda$2$lambda$3(Function1 function1, ProductAmount bottomIconsVisibility, boolean z) {
        // The icon count is kept, so only the tag flag takes the new value.
        function1.invoke(bottomIconsVisibility.copy(bottomIconsVisibility.getAmount(), z));
        return Unit.INSTANCE;
    }
}

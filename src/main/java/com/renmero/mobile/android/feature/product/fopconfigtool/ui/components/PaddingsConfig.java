/*
 * Edits a ProductCardPaddings through four PaddingSizeDropdowns under a fixed "Paddings" heading,
 * with Top and Bottom in one row and Left and Right in a second. Each dropdown preselects its side
 * of defaultValue and gets a stored lambda. On selection, that lambda copies defaultValue with
 * only its side replaced and passes the copy to onChanged. With a null defaultValue, every
 * dropdown starts on "Null" and every selection sends null. At the end, scope receives a lambda
 * that reruns everything through restartPaddingsConfig.
 */
package com.renmero.mobile.android.feature.product.fopconfigtool.ui.components;

import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.lib.product.domain.model.ProductCardPaddings;
import com.renmero.mobile.android.lib.product.domain.model.ProductPaddingSize;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class PaddingsConfig {
    /**
     * Entry point for the scope lambda; it sets bit 0 of the original changed flags and passes
     * them through w3.a before rerunning PaddingsConfig.
     */
    public static Unit restartPaddingsConfig(ProductCardPaddings defaultValue, Function1 onChanged, int changed,
            r composer, int force) {
        PaddingsConfig(defaultValue, onChanged, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void PaddingsConfig(ProductCardPaddings defaultValue, Function1 onChanged, r composer,
            int changed) {
        r restartComposer = composer.h(-1329762798);
        int dirty;
        // record which parameters changed since the last composition
        if ((changed & 6) == 0) {
            // The 8 flag in changed picks the comparison for defaultValue: W when it is clear, G
            // when it is set. The result fills the group with 4 for true or 2 for false.
            dirty = changed | (((changed & 8) == 0 ? restartComposer.W(defaultValue)
                    : restartComposer.G(defaultValue)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // onChanged takes the next group, 32 when G returns true and 16 otherwise.
            dirty |= restartComposer.G(onChanged) ? 32 : 16;
        }
        int changedFlag = 1;
        // 0x13 keeps bit 0 and the low value of both groups; a result of 18 means both comparisons
        // gave false and bit 0 is clear, which leads to N() in the else branch.
        if (restartComposer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(-1329762798, dirty, -1,
                        "com.renmero.mobile.android.feature.product.fopconfigtool.ui.components.PaddingsConfig (PaddingsConfig.kt:15)");
            }
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            // The theme's large dimension goes to arrangement.r here and again for each row, so
            // the column and both rows receive the same value.
            androidx.compose.foundation.layout.k.f columnArrangement = arrangement
                    .r(theme.getDimens(restartComposer, 6).getLarge());
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
            z0 columnPolicy = g0.a(columnArrangement, alignment.k(), restartComposer, 0);
            int columnKeyHash = Long.hashCode(androidx.compose.runtime.m.b(restartComposer, 0));
            f0 columnLocalMap = restartComposer.t();
            androidx.compose.ui.r columnModifier = androidx.compose.ui.m.h(restartComposer, modifier);
            androidx.compose.ui.node.t.a uiNode = androidx.compose.ui.node.t.P0;
            Function0 columnFactory = uiNode.k();
            if (restartComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(columnFactory);
            } else {
                restartComposer.u();
            }
            r columnUpdater = b6.c(restartComposer);
            b6.g(columnUpdater, columnPolicy, uiNode.m());
            b6.g(columnUpdater, columnLocalMap, uiNode.o());
            b6.g(columnUpdater, columnKeyHash, uiNode.l());
            b6.f(columnUpdater, uiNode.j());
            b6.g(columnUpdater, columnModifier, uiNode.n());
            k0 columnScope = k0.a_5;
            sd.h("Paddings", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    theme.getTypography(restartComposer, 6).getPrimary(), restartComposer, 6, 0, 131070);
            z0 firstRowPolicy = t3.b(arrangement.r(theme.getDimens(restartComposer, 6).getLarge()), alignment.l(),
                    restartComposer, 0);
            int firstRowKeyHash = Long.hashCode(androidx.compose.runtime.m.b(restartComposer, 0));
            f0 firstRowLocalMap = restartComposer.t();
            androidx.compose.ui.r firstRowModifier = androidx.compose.ui.m.h(restartComposer, modifier);
            Function0 firstRowFactory = uiNode.k();
            if (restartComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(firstRowFactory);
            } else {
                restartComposer.u();
            }
            r firstRowUpdater = b6.c(restartComposer);
            b6.g(firstRowUpdater, firstRowPolicy, uiNode.m());
            b6.g(firstRowUpdater, firstRowLocalMap, uiNode.o());
            b6.g(firstRowUpdater, firstRowKeyHash, uiNode.l());
            b6.f(firstRowUpdater, uiNode.j());
            b6.g(firstRowUpdater, firstRowModifier, uiNode.n());
            x3 rowScope = x3.a_5;
            // equal weight so the dropdowns in a row share its width
            androidx.compose.ui.r topModifier = androidx.compose.foundation.layout.w3.c(rowScope, modifier, 1.0F, false,
                    2, null);
            ProductPaddingSize top = defaultValue != null ? defaultValue.getTop() : null;
            // callbackBits is onChanged's group; it equals 32 only when G returned true for
            // onChanged.
            int callbackBits = dirty & 0x70;
            int topCallbackChanged = callbackBits == 32 ? 1 : 0;
            int valueBits = dirty & 0xe;
            // The side's lambda is rebuilt when callbackBits is 32, when dirty masked by 0xe is
            // exactly 4, or when the 8 flag is set and G(defaultValue) is true. Otherwise the
            // object from E is reused unless it is the a() marker. All four sides repeat this
            // test.
            int topChanged = (valueBits != 4 && ((dirty & 8) == 0 || !restartComposer.G(defaultValue)) ? 0 : 1)
                    | topCallbackChanged;
            Object onTop = restartComposer.E();
            if (topChanged != 0 || onTop == r.a_5.a()) {
                // The lambda captures defaultValue, so each selection copies from the value
                // captured when the lambda was built, not from an earlier selection.
                onTop = (Function1) size -> onTopSelected(onChanged, defaultValue, (ProductPaddingSize) size);
                restartComposer.v(onTop);
            }
            // Passing 48 fills PaddingSizeDropdown's title group, so the literal title is never
            // compared. Passing defaults 0 makes it use the weighted modifier.
            PaddingSizeDropdown.PaddingSizeDropdown(topModifier, "Top", top, (Function1) onTop, restartComposer, 48, 0);
            androidx.compose.ui.r bottomModifier = androidx.compose.foundation.layout.w3.c(rowScope, modifier, 1.0F,
                    false, 2, null);
            ProductPaddingSize bottom = defaultValue != null ? defaultValue.getBottom() : null;
            int bottomCallbackChanged = callbackBits == 32 ? 1 : 0;
            int bottomChanged = (valueBits != 4 && ((dirty & 8) == 0 || !restartComposer.G(defaultValue)) ? 0 : 1)
                    | bottomCallbackChanged;
            Object onBottom = restartComposer.E();
            if (bottomChanged != 0 || onBottom == r.a_5.a()) {
                onBottom = (Function1) size -> onBottomSelected(onChanged, defaultValue, (ProductPaddingSize) size);
                restartComposer.v(onBottom);
            }
            PaddingSizeDropdown.PaddingSizeDropdown(bottomModifier, "Bottom", bottom, (Function1) onBottom,
                    restartComposer, 48, 0);
            restartComposer.x();
            z0 secondRowPolicy = t3.b(arrangement.r(theme.getDimens(restartComposer, 6).getLarge()), alignment.l(),
                    restartComposer, 0);
            int secondRowKeyHash = Long.hashCode(androidx.compose.runtime.m.b(restartComposer, 0));
            f0 secondRowLocalMap = restartComposer.t();
            androidx.compose.ui.r secondRowModifier = androidx.compose.ui.m.h(restartComposer, modifier);
            Function0 secondRowFactory = uiNode.k();
            if (restartComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(secondRowFactory);
            } else {
                restartComposer.u();
            }
            r secondRowUpdater = b6.c(restartComposer);
            b6.g(secondRowUpdater, secondRowPolicy, uiNode.m());
            b6.g(secondRowUpdater, secondRowLocalMap, uiNode.o());
            b6.g(secondRowUpdater, secondRowKeyHash, uiNode.l());
            b6.f(secondRowUpdater, uiNode.j());
            b6.g(secondRowUpdater, secondRowModifier, uiNode.n());
            // The second row reuses rowScope from the first; both are x3.a_5.
            androidx.compose.ui.r leftModifier = androidx.compose.foundation.layout.w3.c(rowScope, modifier, 1.0F,
                    false, 2, null);
            ProductPaddingSize left = defaultValue != null ? defaultValue.getLeft() : null;
            int leftCallbackChanged = callbackBits == 32 ? 1 : 0;
            int leftChanged = (valueBits != 4 && ((dirty & 8) == 0 || !restartComposer.G(defaultValue)) ? 0 : 1)
                    | leftCallbackChanged;
            Object onLeft = restartComposer.E();
            if (leftChanged != 0 || onLeft == r.a_5.a()) {
                onLeft = (Function1) size -> onLeftSelected(onChanged, defaultValue, (ProductPaddingSize) size);
                restartComposer.v(onLeft);
            }
            PaddingSizeDropdown.PaddingSizeDropdown(leftModifier, "Left", left, (Function1) onLeft, restartComposer,
                    48, 0);
            androidx.compose.ui.r rightModifier = androidx.compose.foundation.layout.w3.c(rowScope, modifier, 1.0F,
                    false, 2, null);
            ProductPaddingSize right = defaultValue != null ? defaultValue.getRight() : null;
            // Same test as for the other sides; changedFlag, which stays 1, supplies the value
            // used when defaultValue counts as changed.
            int rightChanged = (callbackBits == 32 ? 1 : 0)
                    | (valueBits != 4 && ((dirty & 8) == 0 || !restartComposer.G(defaultValue)) ? 0 : changedFlag);
            Object onRight = restartComposer.E();
            if (rightChanged != 0 || onRight == r.a_5.a()) {
                onRight = (Function1) size -> onRightSelected(onChanged, defaultValue, (ProductPaddingSize) size);
                restartComposer.v(onRight);
            }
            PaddingSizeDropdown.PaddingSizeDropdown(rightModifier, "Right", right, (Function1) onRight,
                    restartComposer, 48, 0);
            // Together with the x after the first row's dropdowns, these make three x calls for
            // the three J calls above, taken in reverse order: second row, then column.
            restartComposer.x();
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((given0, given1) -> restartPaddingsConfig(defaultValue, onChanged, changed, given0, given1));
        }
    }

    /**
     * Copy mask 14 (binary 1110) keeps bottom, left and right from paddings and puts size into
     * top, so picking "Null" sets top to null in the copy. A null paddings sends null to
     * onChanged.
     */
    public static final Unit onTopSelected(Function1 onChanged, ProductCardPaddings paddings, ProductPaddingSize size) {
        onChanged.invoke(paddings != null ? ProductCardPaddings.copy$default(paddings, size, null, null, null, 14, null)
                : null);
        return Unit.INSTANCE;
    }

    public static final Unit onBottomSelected(Function1 onChanged, ProductCardPaddings paddings,
            ProductPaddingSize size) {
        // Mask 13 (1101) leaves only the bottom bit clear, so bottom takes size and top, left and
        // right are copied.
        onChanged.invoke(paddings != null ? ProductCardPaddings.copy$default(paddings, null, size, null, null, 13, null)
                : null);
        return Unit.INSTANCE;
    }

    public static final Unit onLeftSelected(Function1 onChanged, ProductCardPaddings paddings,
            ProductPaddingSize size) {
        // Mask 11 (1011) clears only the left bit, so left alone is replaced.
        onChanged.invoke(paddings != null ? ProductCardPaddings.copy$default(paddings, null, null, size, null, 11, null)
                : null);
        return Unit.INSTANCE;
    }

    public static final Unit onRightSelected(Function1 onChanged, ProductCardPaddings paddings,
            ProductPaddingSize size) {
        // Mask 7 (0111) clears only the fourth bit, so right, the fourth argument, takes size and
        // the other sides keep paddings' values.
        onChanged.invoke(paddings != null ? ProductCardPaddings.copy$default(paddings, null, null, null, size, 7, null)
                : null);
        return Unit.INSTANCE;
    }
}

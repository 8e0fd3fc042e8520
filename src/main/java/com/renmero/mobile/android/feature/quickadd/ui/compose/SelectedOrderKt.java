/*
 * Shows the selected order: a title, then d4.a sized from getTitleSpacing(), then a SaltBox that
 * receives onClick and whose content is SelectedOrderLabel. The title is singleOrderTitle when
 * singleOrder is true and selectedOrderTitle otherwise. The label shows orderText, hands a
 * selectedOrderDescription string formatted with orderText to f1.g0 through its semantics lambda,
 * and adds selectedOrderIcon only when singleOrder is false. When singleOrder, modifier or onClick
 * is omitted, it becomes true, r.M0 or null. The content method ends by handing the scope from l()
 * a lambda that re-enters through SelectedOrder.
 */
package com.renmero.mobile.android.feature.quickadd.ui.compose;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.res.h;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class SelectedOrderKt {

    /**
     * Re-entry wrapper: it ORs 1 into the first call's changed flags, passes them through w3.a,
     * and reruns the content with the new composer and the same defaults.
     */
    public static Unit SelectedOrder(String orderText, boolean singleOrder, androidx.compose.ui.r modifier, Function0 onClick, int changed, int defaults, r composer, int recomposeChanged) {
        SelectedOrderContent(orderText, singleOrder, modifier, onClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Slots: orderText 14, singleOrder 112, modifier 896, onClick 7168, each holding 4 for a new
     * value and 2 for the same one. Defaults bits 2, 4 and 8 mark singleOrder, modifier and
     * onClick as omitted, which fills their slot with 48, 384 or 3072 without any comparison.
     */
    public static final void SelectedOrderContent(String orderText, boolean singleOrder, androidx.compose.ui.r modifier, Function0 onClick, r composer, int changed, int defaults) {
        int dirty = changed;
        r restartedComposer = composer.h(2144333306);
        // Record which arguments changed since the last composition.
        if ((changed & 6) == 0) {
            dirty = (restartedComposer.W(orderText) ? 4 : 2) | changed;
        }
        int singleOrderDefault = defaults & 2;
        if (singleOrderDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartedComposer.a(singleOrder) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        androidx.compose.ui.r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 384;
            currentModifier = modifier;
        } else if ((changed & 384) == 0) {
            currentModifier = modifier;
            dirty |= restartedComposer.W(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        int onClickDefault = defaults & 8;
        Function0 currentOnClick;
        if (onClickDefault != 0) {
            dirty |= 3072;
            currentOnClick = onClick;
        } else if ((changed & 3072) == 0) {
            currentOnClick = onClick;
            dirty |= restartedComposer.G(onClick) ? 2048 : 1024;
        } else {
            currentOnClick = onClick;
        }
        // 1171 is bit 0 plus the low bit of the four slots (2, 16, 128, 1024), so only a masked
        // 1170 skips. If singleOrder flips, its slot holds 32, dirty becomes 1186, the mask gives
        // 1154 and the body runs.
        if (restartedComposer.r((dirty & 1171) != 1170, dirty & 1)) {
            // Defaults are applied only when the body runs. The skip path keeps the passed values,
            // and the lambda passes defaults again, so they are reapplied on re-entry.
            if (singleOrderDefault != 0) {
                singleOrder = true;
            }
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.r.M0;
            }
            // An omitted onClick becomes null and is handed to SaltBox as null.
            currentOnClick = onClickDefault != 0 ? null : currentOnClick;
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(2144333306, dirty, -1, "com.renmero.mobile.android.feature.quickadd.ui.compose.SelectedOrder (SelectedOrder.kt:32)");
            }
            // Node setup follows the same sequence as in OrderSummaryContent: the k() null check,
            // J(), f() choosing M(constructor) or u(), and five b6 stores, with x() after SaltBox
            // ending it.
            androidx.compose.ui.r fillModifier = a4.h(currentModifier, 0.0f, 1, null);
            z0 columnPolicy = g0.a(k.a.k(), c.a_5.k(), restartedComposer, 0);
            int compositeKeyHash = Long.hashCode(m.b(restartedComposer, 0));
            f0 localMap = restartedComposer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(restartedComposer, fillModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeCompanion.k();
            if (restartedComposer.k() == null) {
                m.d();
            }
            restartedComposer.J();
            if (restartedComposer.f()) {
                restartedComposer.M(constructor);
            } else {
                restartedComposer.u();
            }
            r updater = b6.c(restartedComposer);
            b6.g(updater, columnPolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materialized, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            // The title resource depends only on singleOrder, which defaults to true, so an
            // omitted flag shows singleOrderTitle.
            String title = h.c(singleOrder ? ResourceIds.singleOrderTitle : ResourceIds.selectedOrderTitle, restartedComposer, 0);
            SaltTheme theme = SaltTheme.INSTANCE;
            sd.h(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography(restartedComposer, 6).getBody(), restartedComposer, 0, 0, 131070);
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            d4.a(a4.i(modifierCompanion, theme.getSpacing(restartedComposer, 6).getTitleSpacing()), restartedComposer, 0);
            // The lambda is cached once while E() returns the sentinel; emptySemantics does
            // nothing with its receiver.
            Object semanticsBlock = restartedComposer.E();
            if (semanticsBlock == r.a_5.a()) {
                semanticsBlock = new Function1() {
                    @Override
                    public final Object invoke(Object semantics) {
                        return SelectedOrderKt.emptySemantics((j1) semantics);
                    }
                };
                restartedComposer.v(semanticsBlock);
            }
            androidx.compose.ui.r boxModifier = a0.c(modifierCompanion, true, (Function1) semanticsBlock);
            // singleOrder may be reassigned above, so the content lambda captures this effectively
            // final copy; orderText is never reassigned and is captured directly.
            final boolean capturedSingleOrder = singleOrder;
            // The key given to p.d matches the one SelectedOrderLabel passes to t.m. onClick's
            // slot passes unshifted (dirty & 7168) because onClick is the fourth argument here
            // too, and 24624 is 48 for the literal true in the second position plus 24576 for the
            // content lambda in the fifth.
            SaltBoxKt.SaltBox(boxModifier, true, false, currentOnClick, p.d(-700949153, true, new Function3() {
                @Override
                public Object invoke(Object boxScope, Object contentComposer, Object contentChanged) {
                    return SelectedOrderKt.invokeSelectedOrderLabel(orderText, capturedSingleOrder, (y) boxScope, (r) contentComposer, (Integer) contentChanged);
                }
            }, restartedComposer, 54), restartedComposer, dirty & 7168 | 24624, 4);
            restartedComposer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartedComposer.N();
        }
        // Copies for the re-entry lambda, which passes the original changed and defaults rather
        // than dirty.
        boolean finalSingleOrder = singleOrder;
        Function0 finalOnClick = currentOnClick;
        s4 scope = restartedComposer.l();
        if (scope != null) {
            androidx.compose.ui.r finalModifier = currentModifier;
            scope.a((updatedComposer, updatedChanged) -> SelectedOrder(orderText, finalSingleOrder, finalModifier, finalOnClick, changed, defaults, updatedComposer, updatedChanged));
        }
    }

    /**
     * Adapter from the untyped Function3: the Integer flags are unboxed into the int parameter.
     */
    public static Unit invokeSelectedOrderLabel(String orderText, boolean singleOrder, y boxScope, r composer, int changed) {
        return SelectedOrderLabel(orderText, singleOrder, boxScope, composer, changed);
    }

    /**
     * The body runs unless changed & 17 equals 16, that is bit 16 set and bit 0 clear: changed 16
     * or 18 skips, while 0 or 17 runs. orderText and singleOrder are not tracked in these flags;
     * they arrive through the capture in SelectedOrderContent.
     */
    public static final Unit SelectedOrderLabel(String orderText, boolean singleOrder, y boxScope, r composer, int changed) {
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-700949153, changed, -1, "com.renmero.mobile.android.feature.quickadd.ui.compose.SelectedOrder.<anonymous>.<anonymous> (SelectedOrder.kt:48)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r paddedModifier = e3.o(modifierCompanion, 0.0f, androidx.compose.ui.unit.h.g(6.0f), 1, null);
            c.c_2 verticalAlignment = c.a_5.i();
            z0 rowPolicy = t3.b(k.a.j(), verticalAlignment, composer, 48);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, paddedModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, rowPolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materialized, nodeCompanion.n());
            x3 rowScope = x3.a_5;
            // The description is formatted with orderText as its only argument and feeds only the
            // semantics lambda; the visible text is orderText itself.
            String description = h.d(ResourceIds.selectedOrderDescription, new Object[]{orderText}, composer, 0);
            j4 textStyle = SaltTheme.INSTANCE.getTypography(composer, 6).getBody();
            int overflow = androidx.compose.ui.text.style.v.a.b();
            androidx.compose.ui.r weightedModifier = androidx.compose.foundation.layout.w3.c(rowScope, modifierCompanion, 1.0f, false, 2, null);
            // The lambda captures description, so it is rebuilt whenever W reports a new
            // description; a reused lambda would keep the old text.
            boolean descriptionChanged = composer.W(description);
            Object semanticsBlock = composer.E();
            if (descriptionChanged || semanticsBlock == r.a_5.a()) {
                semanticsBlock = new Function1() {
                    @Override
                    public final Object invoke(Object semantics) {
                        return SelectedOrderKt.labelSemantics(description, (j1) semantics);
                    }
                };
                composer.v(semanticsBlock);
            }
            sd.h(orderText, a0.d(weightedModifier, false, (Function1) semanticsBlock, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 0, 0, null, textStyle, composer, 0, 384, 126972);
            // The icon is added only when singleOrder is false, and each branch wraps X with its
            // own key and R.
            if (!singleOrder) {
                composer.X(925709275);
                n6.d(androidx.compose.ui.res.d.c(DrawableIds.selectedOrderIcon, composer, 0), null, null, 0L, composer, androidx.compose.ui.graphics.painter.d.g_3 | 48, 12);
                composer.R();
            } else {
                composer.X(925897631);
                composer.R();
            }
            composer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of the description semantics lambda: it hands description to f1.g0 for the receiver.
     */
    public static final Unit labelSemantics(String description, j1 semantics) {
        f1.g0(semantics, description);
        return Unit.INSTANCE;
    }

    /**
     * Body of the cached box semantics lambda; it ignores its argument.
     */
    public static final Unit emptySemantics(j1 semantics) {
        return Unit.INSTANCE;
    }
}

/*
 * Renders an order reference block: a heading-styled title, a themed vertical gap, and the
 * reference filled into a format resource, all inside one column node. The same format resource is
 * filled twice: once with the raw reference for display, and once after
 * AccessibilityText.spaceAfterDigits for the text's semantics block built by
 * orderReferenceSemantics. OrderReference registers a restart lambda that calls
 * orderReferenceRecompose, which re-enters OrderReference with the same captured arguments.
 */
package com.renmero.mobile.android.feature.updatepayment.ui.components;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.res.h;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.common.accessibility.AccessibilityText;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class OrderReferenceKt {

    /**
     * Restart entry: re-enters OrderReference with the captured arguments, passing the caller's
     * changed flags with bit 1 set through w3.a; the ignoredChanged value supplied at restart is
     * not used.
     */
    public static Unit orderReferenceRecompose(String orderReference, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int ignoredChanged) {
        OrderReference(orderReference, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void OrderReference(String orderReference, r modifier, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        androidx.compose.runtime.r composer = parentComposer.h(2042430945);
        int dirty;
        // The bits in 6 hold the caller's state for orderReference; only when they are clear is a
        // value computed here, 4 when composer.W returns true and 2 otherwise.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.W(orderReference) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Bit 2 of the defaults mask means the modifier argument was omitted
        int modifierDefault = defaults & 2;
        r currentModifier;
        if (modifierDefault != 0) {
            // An omitted modifier is marked with 0x30 so it never makes the body run; the default
            // r.M0 is only assigned once the body is entered.
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= composer.W(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        // The body is skipped when dirty & 0x13 equals 18. Example: changed 0 and both W calls
        // false give dirty 2 | 16 = 18, so composer.N() runs instead; if W is true for the
        // reference, dirty is 4 | 16 = 20, 20 & 0x13 = 16, and the body runs.
        if (composer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(2042430945, dirty, -1, "com.renmero.mobile.android.feature.updatepayment.ui.components.OrderReference (OrderReference.kt:26)");
            }
            // Spaced form of the reference, filled into the same format resource that the visible
            // text uses below.
            String accessibleText = h.d(ResourceIds.orderReferenceFormat, new Object[]{AccessibilityText.spaceAfterDigits(orderReference)}, composer, 0);
            z0 measurePolicy = g0.a(k.a.k(), androidx.compose.ui.c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, currentModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0<androidx.compose.ui.node.t> nodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            // Opens the column node: composer.M with the factory when f() is true, composer.u()
            // otherwise, then the policy, local map, key hash and modifier are written through the
            // updater in this order.
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, Integer.valueOf(compositeKeyHash), nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScopeInstance = k0.a_5;
            String title = h.c(ResourceIds.orderReferenceTitle, composer, 0);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            j4 titleStyle = saltTheme.getTypography(composer, 6).getHeading();
            sd.h(title, ModifierExtensions.heading$default(r.M0, false, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 131068);
            // Vertical gap of the theme's item spacing between the title and the reference.
            d4.a(a4.i(r.M0, saltTheme.getSpacing(composer, 6).getItemSpacing()), composer, 0);
            String visibleText = h.d(ResourceIds.orderReferenceFormat, new Object[]{orderReference}, composer, 0);
            // Reuse the remembered semantics block while the accessible text is unchanged
            boolean textChanged = composer.W(accessibleText);
            Object semanticsBlock = composer.E();
            if (textChanged || semanticsBlock == androidx.compose.runtime.r.a_5.a()) {
                // The lambda captures accessibleText, so a new one is built and stored with
                // composer.v whenever that text changes; the old lambda would still hand over the
                // previous string.
                semanticsBlock = (Function1<j1, Unit>) receiver -> orderReferenceSemantics(accessibleText, receiver);
                composer.v(semanticsBlock);
            }
            sd.h(visibleText, v6.a(androidx.compose.ui.semantics.a0.d(r.M0, false, (Function1) semanticsBlock, 1, null), "order_reference"), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262140);
            // Closes the column node opened by J; the title, spacer and reference text are its
            // children.
            composer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope == null) {
            return;
        }
        // The restart lambda captures the resolved modifier and the original changed and defaults
        // values, not dirty.
        r restartModifier = currentModifier;
        scope.a((Function2<androidx.compose.runtime.r, Integer, Unit>) (nextComposer, nextChanged) -> orderReferenceRecompose(orderReference, restartModifier, changed, defaults, nextComposer, nextChanged));
    }

    /**
     * Wraps the text in androidx.compose.ui.text.h and hands it to f1.C0 on the semantics
     * receiver; only the spaced form of the reference reaches this method.
     */
    public static final Unit orderReferenceSemantics(String text, j1 receiver) {
        f1.C0(receiver, new androidx.compose.ui.text.h(text, null, 2, null));
        return Unit.INSTANCE;
    }
}

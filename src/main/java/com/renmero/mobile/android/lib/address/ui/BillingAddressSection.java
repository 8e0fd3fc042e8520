/*
 * Draws an AddressForm inside a SaltBox as a column: the title in SaltTheme's title style, a
 * spacer of medium spacing, one rich-text entry per BillingAddressLine, and a secondary button
 * with the form's button text only when a change-address handler is given. billingAddressSection
 * is the entry point and supplies billingAddressSectionContent as the box body; billingAddressLine
 * draws a single line. Each entry point registers a lambda on the composer's s4 result that calls
 * its wrapper, which re-enters the entry point with the original arguments and $changed | 1
 * through w3.a.
 */
package com.renmero.mobile.android.lib.address.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.text.font.d0;
import androidx.compose.ui.text.p3;

import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.lib.address.domain.model.AddressForm;
import com.renmero.mobile.android.lib.address.domain.model.BillingAddressLine;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class BillingAddressSection {
    public static Unit billingAddressSectionWrapper(AddressForm model, Function0 onClickChangeAddress, int $changed, int $default, r $composer, int $force) {
        billingAddressSection(model, onClickChangeAddress, $composer, w3.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Column body: when the composer check on $changed fails it only calls N; bits 0 and 4 are
     * tested, and 16 alone makes it fail.
     */
    public static Unit billingAddressSectionContent(AddressForm model, Function0 onClickChangeAddress, y scope, r $composer, int $changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$SaltBox");
        if ($composer.r(($changed & 17) != 16, $changed & 1)) {
            if (t.j()) {
                t.m(1522500436, $changed, -1, "com.renmero.mobile.android.lib.address.ui.BillingAddressSection.<anonymous> (BillingAddress.kt:33)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            z0 measurePolicy = g0.a(k.a.k(), androidx.compose.ui.c.a.k(), $composer, 0);
            // Long.hashCode folds the long key hash into the int that b6.g stores on the node
            // below.
            int currentCompositeKeyHash = Long.hashCode(m.b($composer, 0));
            f0 localMap = $composer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h($composer, modifierCompanion);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 factory = nodeCompanion.k();
            // Emits the column layout node.
            if ($composer.k() == null) {
                m.d();
            }
            $composer.J();
            if ($composer.f()) {
                $composer.M(factory);
            } else {
                $composer.u();
            }
            r $composer3 = b6.c($composer);
            b6.g($composer3, measurePolicy, nodeCompanion.m());
            b6.g($composer3, localMap, nodeCompanion.o());
            b6.g($composer3, Integer.valueOf(currentCompositeKeyHash), nodeCompanion.l());
            b6.f($composer3, nodeCompanion.j());
            b6.g($composer3, materialized, nodeCompanion.n());
            k0 columnScope = k0.a;
            sd.h(model.getTitle(), ModifierExtensions.mergeDescendantsIf$default(a4.h(modifierCompanion, 0.0f, 1, null), false, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography($composer, 6).getTitleStyle(), $composer, 0, 0, 131068);
            d4.a(a4.i(modifierCompanion, SaltTheme.INSTANCE.getSpacing($composer, 6).getMedium()), $composer, 0);
            // Lines are drawn between X(-459731936) and R() in list order; an empty list draws no
            // lines but still the title and spacer.
            $composer.X(-459731936);
            for (BillingAddressLine line : model.getLines()) {
                billingAddressLine(line, $composer, BillingAddressLine.DEFAULT_FLAGS);
            }
            $composer.R();
            // Each branch calls X with its own key, -1366698878 without a handler and -1366698877
            // with one, and both share the R() below, so having a handler or not changes the key.
            if (onClickChangeAddress == null) {
                $composer.X(-1366698878);
            } else {
                $composer.X(-1366698877);
                // The handler goes straight to SaltButton with the secondary style.
                SaltButtonKt.SaltButton(ButtonStyle2.Secondary, onClickChangeAddress, e3.q(a4.h(androidx.compose.ui.r.M0, 0.0f, 1, null), 0.0f, SaltTheme.INSTANCE.getSpacing($composer, 6).getMedium(), 0.0f, 0.0f, 13, null), model.getButtonText(), null, null, null, false, false, null, null, $composer, 6, 0, 2032);
            }
            $composer.R();
            $composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            $composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit billingAddressLineWrapper(BillingAddressLine model, int $changed, r $composer, int $force) {
        billingAddressLine(model, $composer, w3.a($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Builds one annotated string: the label, if any, gets a pushed style and is followed by a
     * space, then the value, if any. From sampleInvoice, ("Billing Address:", null) gives the
     * styled label plus a trailing space, and (null, "Sample Street 1") gives only the value.
     */
    public static final void billingAddressLine(BillingAddressLine model, r $composer, int $changed) {
        r $composer2 = $composer.h(-17096006);
        int $changed2 = $changed;
        // Only the model field (bits 1-2) is used; bit 3 of $changed chooses W or G.
        if (($changed & 6) == 0) {
            $changed2 |= (($changed & 8) == 0 ? $composer2.W(model) : $composer2.G(model)) ? 4 : 2;
        }
        // Fails only when bit 0 is clear and bit 1 set, i.e. the model field holds 2; then only N
        // is called.
        if (!$composer2.r(($changed2 & 3) != 2, $changed2 & 1)) {
            $composer2.N();
        } else {
            if (t.j()) {
                t.m(-17096006, $changed2, -1, "com.renmero.mobile.android.lib.address.ui.BillingAddressLine (BillingAddress.kt:59)");
            }
            androidx.compose.ui.text.h.b textBuilder = new androidx.compose.ui.text.h.b(0, 1, null);
            String label = model.getLabel();
            if (label != null) {
                // The label is written in bold, followed by a space.
                int pushStyle = textBuilder.s(new p3(0L, 0L, d0.b.h(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65531, null));
                // p(pushStyle) sits in finally, so it runs even if appending the label throws, and
                // the space and value are appended after it.
                try {
                    textBuilder.k(label);
                    Unit unit = Unit.INSTANCE;
                } finally {
                    textBuilder.p(pushStyle);
                }
                textBuilder.k(" ");
            }
            // With neither label nor value the builder stays empty and an empty text is drawn.
            if (model.getValue() != null) {
                textBuilder.k(model.getValue());
            }
            sd.i(textBuilder.u(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, SaltTheme.INSTANCE.getTypography($composer2, 6).getBodyStyle(), $composer2, 0, 0, 262142);
            if (t.j()) {
                t.l();
            }
        }
        s4 endRestartGroup = $composer2.l();
        if (endRestartGroup != null) {
            endRestartGroup.a((composer, force) -> billingAddressLineWrapper(model, $changed, composer, force));
        }
    }

    /**
     * Bit 1 of $default means no handler was passed: its field is set to 48 and
     * onClickChangeAddress becomes null, which hides the button; invoiceCardContent calls it this
     * way.
     */
    public static final void billingAddressSection(AddressForm model, Function0 onClickChangeAddress, r $composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter(model, "model");
        r $composer2 = $composer.h(-1710231069);
        int $changed2 = $changed;
        if (($changed & 6) == 0) {
            $changed2 |= (($changed & 8) == 0 ? $composer2.W(model) : $composer2.G(model)) ? 4 : 2;
        }
        int useDefaultOnClick = $default & 2;
        if (useDefaultOnClick != 0) {
            $changed2 |= 48;
        } else if (($changed & 48) == 0) {
            $changed2 |= $composer2.G(onClickChangeAddress) ? 32 : 16;
        }
        // 19 masks bit 0 and the low bits of both fields, so the check fails only when bit 0 is
        // clear and bits 1 and 4 are set, as with 18; then only N is called.
        if (!$composer2.r(($changed2 & 19) != 18, $changed2 & 1)) {
            $composer2.N();
        } else {
            if (useDefaultOnClick != 0) {
                onClickChangeAddress = null;
            }
            if (t.j()) {
                t.m(-1710231069, $changed2, -1, "com.renmero.mobile.android.lib.address.ui.BillingAddressSection (BillingAddress.kt:29)");
            }
            // A fresh local is needed because the parameter is reassigned above and so cannot be
            // captured by the lambda.
            Function0 onClickChangeAddress2 = onClickChangeAddress;
            SaltBoxKt.SaltBox(v6.a(androidx.compose.ui.r.M0, "billingAddressSection"), false, false, null, p.d(1522500436, true, (Function3) (scope, composer, changed) -> billingAddressSectionContent(model, onClickChangeAddress2, (y) scope, (r) composer, (Integer) changed), $composer2, 54), $composer2, 24582, 14);
            if (t.j()) {
                t.l();
            }
        }
        s4 endRestartGroup = $composer2.l();
        if (endRestartGroup != null) {
            // Captures the possibly nulled handler; the wrapper also gets the original $default,
            // so the null replacement happens again on re-entry.
            Function0 onClickChangeAddress3 = onClickChangeAddress;
            endRestartGroup.a((composer, force) -> billingAddressSectionWrapper(model, onClickChangeAddress3, $changed, $default, composer, force));
        }
    }
}

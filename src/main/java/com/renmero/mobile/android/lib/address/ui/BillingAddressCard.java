/*
 * Draws an expandable card titled with the billing_address_title string resource, whose body is
 * the billing address section for an AddressForm. billingAddressCard records per-argument change
 * flags, then either only calls N on the composer or draws SaltExpandableBox with
 * invoiceCardContent as the body lambda. The expanded flag is not stored here: the caller passes
 * it with onExpandedChange on every call. billingAddressCardWrapper is the lambda target
 * registered at the end, re-entering billingAddressCard with the original arguments.
 */
package com.renmero.mobile.android.lib.address.ui;

import androidx.compose.animation.l;
import androidx.compose.foundation.layout.y;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.lib.address.domain.model.AddressForm;
import com.renmero.mobile.android.lib.address.domain.model.BillingAddressLine;
import com.renmero.mobile.android.salt.components.expandablebox.ExpandableBoxState;
import com.renmero.mobile.android.salt.components.expandablebox.SaltExpandableBox;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * sampleInvoice has five lines: two label-value pairs, a label with no value and two values with
 * no label, covering each branch of billingAddressLine.
 */
public abstract class BillingAddressCard {
    // Sample content for previews.
    public static final AddressForm sampleInvoice = new AddressForm("Invoice: Company", CollectionsKt.listOf(new BillingAddressLine[]{new BillingAddressLine("Company name:", "Company LT."), new BillingAddressLine("NIP:", "1234567890"), new BillingAddressLine("Billing Address:", null), new BillingAddressLine(null, "Sample Street 1"), new BillingAddressLine(null, "00-000 Sample City")}), "Change billing address");

    public static Unit billingAddressCardWrapper(r modifier, AddressForm model, boolean isExpanded, Function1 onExpandedChange, int $changed, int $default, androidx.compose.runtime.r $composer, int $force) {
        billingAddressCard(modifier, model, isExpanded, onExpandedChange, $composer, w3.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Card body: passing $default 2 to billingAddressSection makes its change-address handler
     * null, so no button is drawn inside the card.
     */
    public static Unit invoiceCardContent(AddressForm model, y scope, androidx.compose.runtime.r $composer, int $changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$ExpandableBoxTextImpl");
        if ($composer.r(($changed & 17) != 16, $changed & 1)) {
            if (t.j()) {
                t.m(-356895759, $changed, -1, "com.renmero.mobile.android.lib.address.ui.BillingAddressCardV2.<anonymous> (BillingAddressCardV2.kt:31)");
            }
            BillingAddressSection.billingAddressSection(model, null, $composer, AddressForm.DEFAULT_FLAGS, 2);
            if (t.j()) {
                t.l();
            }
        } else {
            $composer.N();
        }
        return Unit.INSTANCE;
    }

    public static final void billingAddressCard(r modifier, AddressForm model, boolean isExpanded, Function1 onExpandedChange, androidx.compose.runtime.r $composer, int $changed, int $default) {
        r it;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(onExpandedChange, "onExpandedChange");
        androidx.compose.runtime.r $composer2 = $composer.h(702525418);
        int $changed2 = $changed;
        // Bit 0 of $default means no modifier was supplied; its field is then set to 6 and r.M0 is
        // used instead.
        int useDefaultModifier = $default & 1;
        if (useDefaultModifier != 0) {
            $changed2 |= 6;
            it = modifier;
        } else if (($changed & 6) == 0) {
            it = modifier;
            $changed2 |= $composer2.W(it) ? 4 : 2;
        } else {
            it = modifier;
        }
        // Fields in $changed are bits 1-2 modifier, 4-5 model, 7-8 isExpanded, 10-11
        // onExpandedChange. A field set by the caller is kept; otherwise the composer call sets
        // the higher value (4, 32, 256, 2048) on true and the lower (2, 16, 128, 1024) on false;
        // for model, bit 6 chooses W or G.
        if (($changed & 48) == 0) {
            $changed2 |= (($changed & 64) == 0 ? $composer2.W(model) : $composer2.G(model)) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $changed2 |= $composer2.a(isExpanded) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $changed2 |= $composer2.G(onExpandedChange) ? 2048 : 1024;
        }
        // 1171 masks bit 0 and the low bit of each field, so the check fails only when bit 0 is
        // clear and bits 1, 4, 7 and 10 are all set, e.g. $changed2 = 1170; then only N is called.
        if (!$composer2.r(($changed2 & 1171) != 1170, $changed2 & 1)) {
            $composer2.N();
        } else {
            if (useDefaultModifier != 0) {
                it = r.M0;
            }
            if (t.j()) {
                t.m(702525418, $changed2, -1, "com.renmero.mobile.android.lib.address.ui.BillingAddressCardV2 (BillingAddressCardV2.kt:22)");
            }
            r modifier2 = l.b(it, null, null, 3, null);
            SaltExpandableBox.ExpandableBoxTextImpl(androidx.compose.ui.res.h.c(ResourceIds.billing_address_title, $composer2, 0), new ExpandableBoxState.Expandable(isExpanded, onExpandedChange), modifier2, null, null, false, p.d(-356895759, true, (Function3) (scope, composer, changed) -> invoiceCardContent(model, (y) scope, (androidx.compose.runtime.r) composer, (Integer) changed), $composer2, 54), $composer2, ExpandableBoxState.Expandable.$stable << 3 | 0x180000, 56);
            if (t.j()) {
                t.l();
            }
        }
        s4 endRestartGroup = $composer2.l();
        if (endRestartGroup != null) {
            r finalModifier = it;
            // The lambda gets the original $changed and $default, not $changed2, so a defaulted
            // modifier is replaced by r.M0 again on re-entry.
            endRestartGroup.a((composer, force) -> billingAddressCardWrapper(finalModifier, model, isExpanded, onExpandedChange, $changed, $default, composer, force));
        }
    }
}

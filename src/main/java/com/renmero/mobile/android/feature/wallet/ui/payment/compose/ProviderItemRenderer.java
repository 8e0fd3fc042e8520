/*
 * Draws the row at one index of a lazy list. It reads the provider at that index, remembers a
 * ProviderClickCallback for it, and calls PaymentProviderItem through accessPaymentProviderItem
 * with an id-based string for v6.a. paymentProviderListItems builds it from the same list that
 * ItemKeyFunction reads.
 */
package com.renmero.mobile.android.feature.wallet.ui.payment.compose;

import androidx.compose.foundation.lazy.e;
import androidx.compose.runtime.r;
import androidx.compose.ui.platform.v6;

import com.renmero.mobile.android.lib.payment.model.PspWebManagedInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProviderItemRenderer implements kotlin.jvm.functions.Function4 {
    public final List providers;
    public final boolean showProviderId;
    public final Function1 onProviderSelected;

    public ProviderItemRenderer(List list, boolean z, Function1 function1) {
        this.providers = list;
        this.showProviderId = z;
        this.onProviderSelected = function1;
    }

    public final void invoke(e items, int index, r composer, int changed) {
        int dirty;
        // items takes the first three-bit slot: 4 when composer.W(items) is true and 2 otherwise,
        // unless the caller already filled the slot.
        if ((changed & 6) == 0) {
            dirty = (composer.W(items) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // index takes the second slot, set to 32 or 16.
            dirty |= composer.c(index) ? 32 : 16;
        }
        // The else branch runs only when dirty masked by 0x93 equals 146, meaning bits 1, 4 and 7
        // are set and bit 0 is clear. In that case only composer.N() runs and no row is drawn.
        if (composer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(802480018, dirty, -1,
                        "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // The index stays inside providers because paymentProviderListItems registers exactly
            // providers.size() rows from this same list.
            PspWebManagedInfo provider = (PspWebManagedInfo) providers.get(index);
            composer.X(656722183);
            boolean showId = showProviderId;
            // The stored callback is replaced when either check on onProviderSelected or provider
            // is true, or when nothing is stored yet (the sentinel r.a_5.a()).
            boolean invalid = composer.W(onProviderSelected) | composer.G(provider);
            Object callback = composer.E();
            if (invalid || callback == r.a_5.a()) {
                callback = new ProviderClickCallback(onProviderSelected, provider);
                composer.v(callback);
            }
            // PspWebManagedInfo.STABILITY is passed as the changed flags and defaults as 0, so
            // PaymentProviderItem uses the modifier given here instead of substituting its
            // default.
            PaymentProviderBottomSheetContentKt.accessPaymentProviderItem(
                    provider,
                    showId,
                    (Function0) callback,
                    v6.a(androidx.compose.ui.r.M0, "payment_provider_item_" + provider.getProvider().getId()),
                    composer,
                    PspWebManagedInfo.STABILITY,
                    0);
            composer.R();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
            return;
        }
        composer.N();
    }

    @Override
    public Object invoke(Object first, Object second, Object third, Object fourth) {
        // Unboxes the index and changed flags from Number and returns Unit after drawing the row.
        invoke((e) first, ((Number) second).intValue(), (r) third, ((Number) fourth).intValue());
        return Unit.INSTANCE;
    }
}

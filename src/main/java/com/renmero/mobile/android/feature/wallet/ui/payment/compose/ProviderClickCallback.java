/*
 * Binds one provider to the selection callback as a no-argument function, so a row tap reports
 * which provider was chosen. ProviderItemRenderer creates and remembers one for each row.
 */
package com.renmero.mobile.android.feature.wallet.ui.payment.compose;

import com.renmero.mobile.android.lib.payment.model.PspWebManagedInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProviderClickCallback implements Function0 {
    public final Function1 onProviderSelected;
    public final PspWebManagedInfo provider;

    public ProviderClickCallback(Function1 function, PspWebManagedInfo pSPWebManagedInfo) {
        this.onProviderSelected = function;
        this.provider = pSPWebManagedInfo;
    }

    public final void onClick() {
        onProviderSelected.invoke(provider);
    }

    /**
     * Runs onClick, which calls onProviderSelected with the stored provider, then returns Unit as
     * Function0 requires.
     */
    @Override
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }
}

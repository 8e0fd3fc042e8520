/*
 * Declares a Hilt entry point, installed in FragmentComponent, for injecting a
 * FailedPaymentsDialogFragment.
 */
package com.renmero.mobile.android.feature.updatepayment.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface FailedPaymentsDialogInjector {
    void inject(FailedPaymentsDialogFragment obj);
}

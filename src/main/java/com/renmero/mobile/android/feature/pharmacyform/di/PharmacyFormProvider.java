/*
 * Static entry point that gets the ContextSwappableWebView from the module singleton and fails at
 * once through checkNotNullFromProvides if it is null.
 */
package com.renmero.mobile.android.feature.pharmacyform.di;

import android.content.Context;

import com.renmero.mobile.android.feature.pharmacyform.ui.ContextSwappableWebView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PharmacyFormProvider implements Factory<ContextSwappableWebView> {
    public static ContextSwappableWebView provideFormController(Context context) {
        return Preconditions.checkNotNullFromProvides(PharmacyFormModule.INSTANCE.createFormController(context));
    }
}

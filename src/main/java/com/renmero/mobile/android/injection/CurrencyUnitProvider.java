/*
 * Static factory helper that supplies the Joda Money CurrencyUnit read from the app's string
 * resources.
 */
package com.renmero.mobile.android.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CurrencyUnitProvider implements Factory {
    public static org.joda.money.CurrencyUnit provideCurrencyUnit(Context context) {
        // An unknown currency code fails inside the module call, before the null check.
        Object inject = Preconditions.checkNotNullFromProvides(PlatformServicesModule.INSTANCE.provideCurrencyUnit(context));
        return (org.joda.money.CurrencyUnit)inject;
    }
}

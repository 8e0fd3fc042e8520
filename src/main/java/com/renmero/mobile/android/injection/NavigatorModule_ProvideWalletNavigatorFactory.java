/*
 * Dagger factory that supplies a ChildNavigator for the WalletNavigator: get() resolves the wallet
 * implementation from its provider and passes it to NavigatorModule.INSTANCE.bindWalletNavigator,
 * and the returned value goes through Preconditions.d.
 */
package com.renmero.mobile.android.injection;

import com.renmero.mobile.android.common.navigation.navigators.WalletNavigator;
import com.renmero.mobile.android.core.common.navigation.ChildNavigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigatorModule_ProvideWalletNavigatorFactory implements Factory<ChildNavigator> {
    // Must be assigned before get() runs; a null field makes get() throw NullPointerException.
    public Provider<WalletNavigator> walletNavigatorProvider;

    public static ChildNavigator provideWalletNavigator(WalletNavigator impl) {
        return Preconditions.d(NavigatorModule.INSTANCE.bindWalletNavigator(impl));
    }

    @Override
    public ChildNavigator get() {
        // Asks the provider for a fresh value on every call; whether that value is shared depends
        // on the provider.
        return provideWalletNavigator(walletNavigatorProvider.get());
    }
}

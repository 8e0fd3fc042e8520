/*
 * Dagger factory that supplies a ChildNavigator backed by a SwitchEnvironmentNavigator. get()
 * takes the implementation from the provider field and passes it to the static method, which calls
 * NavigatorModule.INSTANCE.bindSwitchEnvironmentNavigator and returns the result through
 * Preconditions.d.
 */
package com.renmero.mobile.android.injection;

import com.renmero.mobile.android.common.navigation.navigators.SwitchEnvironmentNavigator;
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
public final class NavigatorModule_ProvideSwitchEnvironmentNavigatorFactory implements Factory<ChildNavigator> {
    // Has to be set before the first get() call; while it is null, get() fails with
    // NullPointerException.
    public Provider<SwitchEnvironmentNavigator> switchEnvironmentNavigatorProvider;

    // Does no caching of its own, so each call, including each get(), invokes the module binding
    // again.
    public static ChildNavigator provideSwitchEnvironmentNavigator(SwitchEnvironmentNavigator impl) {
        return Preconditions.d(NavigatorModule.INSTANCE.bindSwitchEnvironmentNavigator(impl));
    }

    @Override
    public ChildNavigator get() {
        return provideSwitchEnvironmentNavigator(switchEnvironmentNavigatorProvider.get());
    }
}

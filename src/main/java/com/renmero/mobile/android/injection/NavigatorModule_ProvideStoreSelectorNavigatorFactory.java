/*
 * Dagger factory that supplies a ChildNavigator backed by a StoreSelectorNavigator. get() pulls
 * the implementation from the provider field and passes it to the static method, which hands it to
 * NavigatorModule.INSTANCE.bindStoreSelectorNavigator and returns that result through
 * Preconditions.d.
 */
package com.renmero.mobile.android.injection;

import com.renmero.mobile.android.common.navigation.navigators.StoreSelectorNavigator;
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
public final class NavigatorModule_ProvideStoreSelectorNavigatorFactory implements Factory<ChildNavigator> {
    // Has no initializer in this class, so it must be assigned before get() is called or get()
    // throws NullPointerException.
    public Provider<StoreSelectorNavigator> storeSelectorNavigatorProvider;

    // Static so that generated component code can call it with an instance it already holds,
    // without building a factory.
    public static ChildNavigator provideStoreSelectorNavigator(StoreSelectorNavigator impl) {
        return Preconditions.d(NavigatorModule.INSTANCE.bindStoreSelectorNavigator(impl));
    }

    @Override
    public ChildNavigator get() {
        return provideStoreSelectorNavigator(storeSelectorNavigatorProvider.get());
    }
}

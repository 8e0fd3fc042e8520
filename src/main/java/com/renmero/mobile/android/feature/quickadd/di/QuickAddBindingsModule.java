/*
 * Binds the quick-add interfaces to their feature implementations in the singleton component. The
 * feature's QuickAddNavigator stands behind the library interface, and IsQuickAddEnabledUseCase
 * answers for IsQuickAddEnabled.
 */
package com.renmero.mobile.android.feature.quickadd.di;

import com.renmero.mobile.android.feature.quickadd.domain.usecase.IsQuickAddEnabledUseCase;
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsQuickAddEnabled;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class QuickAddBindingsModule {
    @dagger.Binds
    abstract com.renmero.mobile.android.lib.quickadd.navigation.QuickAddNavigator bindQuickAddNavigator(com.renmero.mobile.android.feature.quickadd.navigation.QuickAddNavigator impl);

    /**
     * Adds an entry to the map of Navigator keyed by destination class, so looking up
     * QuickAddDestination yields the bulk quick-add bottom sheet navigator.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.quickadd.navigation.QuickAddDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindBulkQuickAddBottomSheetNavigator(com.renmero.mobile.android.feature.quickadd.ui.navigation.BulkQuickAddBottomSheetNavigator impl);

    @Binds
    public abstract IsQuickAddEnabled bindIsQuickAddEnabled(IsQuickAddEnabledUseCase impl);
}

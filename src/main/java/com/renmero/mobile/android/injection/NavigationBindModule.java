package com.renmero.mobile.android.injection;

import com.renmero.mobile.android.SlotConfirmationNavigator;
import com.renmero.mobile.android.core.common.navigation.ChildNavigator;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry;
import com.renmero.mobile.android.core.common.navigation.ShoppingNavigator;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoSet;
import dagger.multibindings.Multibinds;

import java.util.Map;
import java.util.Set;

/**
 * The app's navigators: ShoppingNavigator (and NavigatorRegistry) over the destination-class map, and the older
 * navigation's child navigators. Of NavigatorModule's child navigators only SlotConfirmationNavigator is built
 * (NavigatorModule stays out, left-out.txt P23).
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class NavigationBindModule {
    @Binds
    abstract Navigator bindNavigator(ShoppingNavigator impl);

    @Multibinds
    abstract Map<Class<? extends Navigator.Destination>, Navigator> navigators();

    @Multibinds
    abstract Set<ChildNavigator> childNavigators();

    @Provides
    static NavigatorRegistry provideNavigatorRegistry(Map<Class<? extends Navigator.Destination>, Navigator> navigators) {
        return new NavigatorRegistry(navigators);
    }

    @Provides
    @IntoSet
    static ChildNavigator provideSlotConfirmationNavigator() {
        return new SlotConfirmationNavigator();
    }
}

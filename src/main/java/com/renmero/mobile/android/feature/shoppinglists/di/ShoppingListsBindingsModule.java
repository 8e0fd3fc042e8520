/*
 * Registers this feature's implementations in Hilt's app-wide singleton component. Each @Binds
 * method maps an interface to the class Dagger injects wherever that interface is requested.
 * Dagger builds these methods, so they have no bodies. One binding is added to a map of navigators
 * keyed by a navigation key class, and another is added to a set of product event sources. All
 * other bindings are the single binding for their type.
 */
package com.renmero.mobile.android.feature.shoppinglists.di;

import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListRepositoryImpl;
import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListsRepository;
import com.renmero.mobile.android.feature.shoppinglists.domain.ShoppingListsProductAdapter;
import com.renmero.mobile.android.feature.shoppinglists.ui.bottomsheet.ProductBottomSheetLauncher;
import com.renmero.mobile.android.lib.product.domain.ProductEventSource;
import com.renmero.mobile.android.lib.shoppinglists.ShoppingListsNavigator;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoSet;

@Module
@InstallIn(SingletonComponent.class)
public abstract class ShoppingListsBindingsModule {
    /**
     * Adds this handler to the multibound Navigator map under the ShoppingListsNavigationKey
     * class, so a lookup by that key class returns this handler.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.feature.shoppinglists.navigation.ShoppingListsNavigationKey.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindShoppingListsNavigationHandler(com.renmero.mobile.android.feature.shoppinglists.navigation.ShoppingListsNavigationHandler impl);

    /**
     * Requests for ShoppingListsNavigator receive the bottom-sheet launcher.
     */
    @Binds
    public abstract ShoppingListsNavigator bindShoppingListsNavigator(ProductBottomSheetLauncher impl);

    @Binds
    public abstract com.renmero.mobile.android.feature.shoppinglists.analytics.ShoppingListsAnalyticsTracker bindShoppingListsAnalyticsTracker(com.renmero.mobile.android.feature.shoppinglists.analytics.BasketAnalyticsTracker impl);

    @Binds
    public abstract ShoppingListsRepository bindShoppingListsRepository(ShoppingListRepositoryImpl impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.shoppinglists.ui.ShoppingListsContent bindShoppingListsContent(com.renmero.mobile.android.feature.shoppinglists.ui.ShoppingListsScreenProviderImpl impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.shoppinglists.analytics.ShoppingListsAnalytics bindShoppingListsAnalytics(com.renmero.mobile.android.feature.shoppinglists.analytics.ShoppingListsAnalyticsImpl impl);

    @Binds
    @IntoSet
    public abstract ProductEventSource bindShoppingListsProductSource(ShoppingListsProductAdapter impl);
}

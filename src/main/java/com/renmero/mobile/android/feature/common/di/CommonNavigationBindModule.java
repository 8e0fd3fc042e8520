/*
 * One method is a single alias to the lib mmp DeepLinkHandler. A @Multibinds declaration plus many
 * @IntoSet methods build a Set of core DeepLinkHandler. Three further aliases supply the launcher,
 * custom tab and back-to-top types. Adding a feature's handler means adding one more @IntoSet
 * method here. The set an injector receives holds one element per contribution.
 */
package com.renmero.mobile.android.feature.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoSet;
import dagger.multibindings.Multibinds;

import java.util.Set;

/**
 * The common deep link launcher and handler, custom tab and back-to-top implementations, bound to the interfaces their users ask for,
 * and the feature deep link handlers the URI router tries in turn.
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class CommonNavigationBindModule {
    /**
     * This DeepLinkHandler comes from the lib mmp package and is bound singly. It is a different
     * type from the core navigation DeepLinkHandler collected into the set below.
     */
    @Binds
    abstract com.renmero.mobile.android.lib.mmp.DeepLinkHandler bindDeepLinkHandler(com.renmero.mobile.android.feature.common.navigation.DeeplinkNavigator impl);

    /**
     * Declaring the set lets Set<DeepLinkHandler> be injected even when no contributions exist.
     */
    @Multibinds
    abstract Set<com.renmero.mobile.android.core.common.navigation.DeepLinkHandler> deepLinkHandlers();

    @Binds
    @IntoSet
    abstract com.renmero.mobile.android.core.common.navigation.DeepLinkHandler bindAllCollectionsDeepLinkHandler(com.renmero.mobile.android.feature.recipes.navigation.AllCollectionsDeepLinkHandler impl);

    @Binds
    @IntoSet
    abstract com.renmero.mobile.android.core.common.navigation.DeepLinkHandler bindSavedRecipesDeepLinkHandler(com.renmero.mobile.android.feature.recipes.navigation.SavedRecipesDeepLinkHandler impl);

    @Binds
    @IntoSet
    abstract com.renmero.mobile.android.core.common.navigation.DeepLinkHandler bindShopForIngredientsDeepLinkHandler(com.renmero.mobile.android.feature.recipes.navigation.ShopForIngredientsDeepLinkHandler impl);

    @Binds
    @IntoSet
    abstract com.renmero.mobile.android.core.common.navigation.DeepLinkHandler bindCollectionDetailsDeepLinkHandler(com.renmero.mobile.android.feature.recipes.navigation.CollectionDetailsDeepLinkHandler impl);

    @Binds
    @IntoSet
    abstract com.renmero.mobile.android.core.common.navigation.DeepLinkHandler bindRecipeDetailsDeepLinkHandler(com.renmero.mobile.android.feature.recipes.navigation.RecipeDetailsDeepLinkHandler impl);

    @Binds
    @IntoSet
    abstract com.renmero.mobile.android.core.common.navigation.DeepLinkHandler bindRecipesTabDeepLinkHandler(com.renmero.mobile.android.feature.recipes.navigation.RecipesTabDeepLinkHandler impl);

    /**
     * The contact details DeeplinkNavigator shares a simple name with the common one bound above.
     * This one goes into the set as a core DeepLinkHandler.
     */
    @Binds
    @IntoSet
    abstract com.renmero.mobile.android.core.common.navigation.DeepLinkHandler bindContactDetailsDeeplinkNavigator(com.renmero.mobile.android.feature.contactdetails.navigation.DeeplinkNavigator impl);

    @Binds
    @IntoSet
    abstract com.renmero.mobile.android.core.common.navigation.DeepLinkHandler bindSearchDeepLinkHandler(com.renmero.mobile.android.feature.search.navigation.SearchDeepLinkHandler impl);

    @Binds
    @IntoSet
    abstract com.renmero.mobile.android.core.common.navigation.DeepLinkHandler bindOrderDeepLinkHandler(com.renmero.mobile.android.feature.order.navigation.OrderDeepLinkHandler impl);

    /**
     * Browse and promotion each have their own CategoryDeepLinkHandler class, and both are
     * contributed to the set.
     */
    @Binds
    @IntoSet
    abstract com.renmero.mobile.android.core.common.navigation.DeepLinkHandler bindBrowseCategoryDeepLinkHandler(com.renmero.mobile.android.feature.browse.navigation.CategoryDeepLinkHandler impl);

    @Binds
    @IntoSet
    abstract com.renmero.mobile.android.core.common.navigation.DeepLinkHandler bindBrowseDeepLinkHandler(com.renmero.mobile.android.feature.browse.navigation.BrowseDeepLinkHandler impl);

    @Binds
    @IntoSet
    abstract com.renmero.mobile.android.core.common.navigation.DeepLinkHandler bindSettingsDeepLinkHandler(com.renmero.mobile.android.feature.settings.navigation.SettingsDeepLinkHandler impl);

    @Binds
    @IntoSet
    abstract com.renmero.mobile.android.core.common.navigation.DeepLinkHandler bindBasketDeepLinkHandler(com.renmero.mobile.android.feature.basket.navigation.BasketDeepLinkHandler impl);

    @Binds
    @IntoSet
    abstract com.renmero.mobile.android.core.common.navigation.DeepLinkHandler bindHomeDeepLinkHandler(com.renmero.mobile.android.feature.home.navigation.HomeDeepLinkHandler impl);

    @Binds
    @IntoSet
    abstract com.renmero.mobile.android.core.common.navigation.DeepLinkHandler bindLoginDeepLinkHandler(com.renmero.mobile.android.feature.authentication.navigation.LoginDeepLinkHandler impl);

    /**
     * Product and product details contribute separate handlers.
     */
    @Binds
    @IntoSet
    abstract com.renmero.mobile.android.core.common.navigation.DeepLinkHandler bindProductDeepLinkHandler(com.renmero.mobile.android.feature.product.navigation.ProductDeepLinkHandler impl);

    @Binds
    @IntoSet
    abstract com.renmero.mobile.android.core.common.navigation.DeepLinkHandler bindProductDetailsDeepLinkHandler(com.renmero.mobile.android.feature.product.details.navigation.ProductDetailsDeepLinkHandler impl);

    @Binds
    @IntoSet
    abstract com.renmero.mobile.android.core.common.navigation.DeepLinkHandler bindShopInShopDeepLinkHandler(com.renmero.mobile.android.feature.shopinshop.navigation.ShopInShopDeepLinkHandler impl);

    @Binds
    @IntoSet
    abstract com.renmero.mobile.android.core.common.navigation.DeepLinkHandler bindStaticContentDeeplinkHandler(com.renmero.mobile.android.feature.staticcontent.navigation.StaticContentDeeplinkHandler impl);

    @Binds
    @IntoSet
    abstract com.renmero.mobile.android.core.common.navigation.DeepLinkHandler bindFavoritesDeepLinkHandler(com.renmero.mobile.android.feature.favorites.navigation.FavoritesDeepLinkHandler impl);

    /**
     * Order details has its own handler, separate from the order handler added above.
     */
    @Binds
    @IntoSet
    abstract com.renmero.mobile.android.core.common.navigation.DeepLinkHandler bindOrderDetailsDeepLinkHandler(com.renmero.mobile.android.feature.orderdetails.navigation.OrderDetailsDeepLinkHandler impl);

    @Binds
    @IntoSet
    abstract com.renmero.mobile.android.core.common.navigation.DeepLinkHandler bindPromotionDeepLinkHandler(com.renmero.mobile.android.feature.promotion.navigation.PromotionDeepLinkHandler impl);

    @Binds
    @IntoSet
    abstract com.renmero.mobile.android.core.common.navigation.DeepLinkHandler bindPromotionCategoryDeepLinkHandler(com.renmero.mobile.android.feature.promotion.navigation.CategoryDeepLinkHandler impl);

    @Binds
    @IntoSet
    abstract com.renmero.mobile.android.core.common.navigation.DeepLinkHandler bindPromotionBrowseDeepLinkHandler(com.renmero.mobile.android.feature.promotion.navigation.PromotionBrowseDeepLinkHandler impl);

    /**
     * The coupon handler is the last of the four promotion package contributions.
     */
    @Binds
    @IntoSet
    abstract com.renmero.mobile.android.core.common.navigation.DeepLinkHandler bindCouponDeepLinkHandler(com.renmero.mobile.android.feature.promotion.navigation.CouponDeepLinkHandler impl);

    /**
     * Callers that launch deep links through DeepLinkLauncher receive UriRouter.
     */
    @Binds
    abstract com.renmero.mobile.android.core.util.DeepLinkLauncher bindDeepLinkLauncher(com.renmero.mobile.android.feature.common.uri.UriRouter impl);

    /**
     * CustomTabLauncher is served by CustomTabWarmer.
     */
    @Binds
    abstract com.renmero.mobile.android.lib.common.customtab.CustomTabLauncher bindCustomTabLauncher(com.renmero.mobile.android.feature.common.customtab.CustomTabWarmer impl);

    /**
     * BackToTopAnalytics resolves to SourceIdListAnalytics.
     */
    @Binds
    abstract com.renmero.mobile.android.core.ui.list.BackToTopAnalytics bindBackToTopAnalytics(com.renmero.mobile.android.feature.common.analytics.SourceIdListAnalytics impl);

    /**
     * LinkNavigator resolves to WebBrowserNavigator.
     */
    @Binds
    abstract com.renmero.mobile.android.lib.common.navigation.LinkNavigator bindLinkNavigator(com.renmero.mobile.android.feature.common.navigation.WebBrowserNavigator impl);
}

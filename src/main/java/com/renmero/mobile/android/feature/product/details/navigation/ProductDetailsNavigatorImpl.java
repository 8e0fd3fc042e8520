/*
 * Opens the product details screen from an Activity. launch fills in a default analytics product
 * list and packs every value into ProductDetailsArgs. It then either navigates inside the main
 * navigator with those args as a fragment bundle, or starts ProductDetailsActivity with them as an
 * intent extra.
 */
package com.renmero.mobile.android.feature.product.details.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.renmero.mobile.android.core.analytics.events.AnalyticsProductListBase;
import com.renmero.mobile.android.core.analytics.events.ScreenName;
import com.renmero.mobile.android.core.analytics.events.ScreenSection;
import com.renmero.mobile.android.core.common.domain.model.PromotedCampaign;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData;
import com.renmero.mobile.android.feature.product.ProductIds;
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsActivity;
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsArgs;
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsFragmentArgs;
import com.renmero.mobile.android.lib.common.navigation.MainNavigator;
import com.renmero.mobile.android.lib.product.details.navigation.ProductDetailsNavigator;
import com.renmero.mobile.android.lib.product.ui.model.ProductDetailsScreenConfiguration;
import javax.inject.Inject;

public final class ProductDetailsNavigatorImpl implements ProductDetailsNavigator {
    public final MainNavigator navigator;

    @Inject
    public ProductDetailsNavigatorImpl(MainNavigator mainNavigator) {
        this.navigator = mainNavigator;
    }

    @Override
    public void launch(Activity activity, String productId, double price, boolean available, boolean inTrolley, PromotedCampaign promotedCampaign, AnalyticsProductListData analyticsProductList, Integer position, ProductDetailsScreenConfiguration screenConfiguration, boolean forceInApp) {
        // The product list is defaulted before the args are built, so the args always carry a
        // non-null product list.
        ProductDetailsArgs args = prepareArgs(productId, price, available, inTrolley, promotedCampaign, withDefaultProductList(analyticsProductList), position, screenConfiguration);
        // The in-app route wins whenever forceInApp is true. Otherwise isMainAvailable decides,
        // and when it returns false a separate ProductDetailsActivity is started from the given
        // activity.
        if (forceInApp || this.navigator.isMainAvailable(activity)) {
            launchScreen(activity, args);
        } else {
            activity.startActivity(createIntent(activity, args));
        }
    }

    public final ProductDetailsArgs prepareArgs(String productId, double price, boolean available, boolean inTrolley, PromotedCampaign promotedCampaign, AnalyticsProductListData analyticsProductList, Integer position, ProductDetailsScreenConfiguration screenConfiguration) {
        // The constructor order differs from this method's own order: the product list comes
        // second, right after the id, and the last argument is always true.
        return new ProductDetailsArgs(productId, analyticsProductList, price, available, inTrolley, promotedCampaign, position, screenConfiguration, true);
    }

    public final Intent createIntent(Context context, ProductDetailsArgs productDetailsArgs) {
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        // The args travel under the key "productDetailsArgs"; putExtra can take them only because
        // ProductDetailsArgs is Parcelable or Serializable.
        intent.putExtra("productDetailsArgs", productDetailsArgs);
        return intent;
    }

    public final void launchScreen(Activity activity, ProductDetailsArgs productDetailsArgs) {
        // The args are turned into a Bundle through ProductDetailsFragmentArgs and sent to
        // productDetailsDestination, with false passed explicitly.
        MainNavigator.navigateToMain$default(this.navigator, activity, ProductIds.productDetailsDestination, new ProductDetailsFragmentArgs(productDetailsArgs).toBundle(), false, 8, null);
    }

    public final AnalyticsProductListData withDefaultProductList(AnalyticsProductListData analyticsProductList) {
        // When the caller gave no product list, a sectioned list for ScreenName.PRODUCT_DETAILS
        // and ScreenSection.OTHER is used instead. The product index and grid campaign id are
        // copied unchanged, so only the list can differ from the input.
        AnalyticsProductList productList = analyticsProductList.getAnalyticsProductList();
        if (productList == null) {
            productList = new AnalyticsProductListBase.Sectioned(ScreenName.PRODUCT_DETAILS, ScreenSection.OTHER);
        }
        return analyticsProductList.copy(productList, analyticsProductList.getProductIndex(), analyticsProductList.getGridCampaignId());
    }
}

/*
 * Static setters that assign each injected dependency to a field of OrderDetailsFragment. Each
 * setter writes one field and does nothing else. Several setter names differ from the field they
 * fill, so go by the body when tracing a value.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui;

import android.content.pm.PackageManager;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeController;
import com.renmero.mobile.android.core.util.DeepLinkLauncher;
import com.renmero.mobile.android.lib.common.uri.UriNavigator;
import com.renmero.mobile.android.lib.order.details.navigation.OrderDetailsScreenRenderer;
import com.renmero.mobile.android.lib.product.details.ProductDetailsLauncher;
import com.renmero.mobile.android.lib.refund.navigation.RefundItemNavigator;
import com.renmero.mobile.android.lib.refund.navigation.RefundNavigator;

public abstract class OrderDetailsFragmentMembersInjector {
    /**
     * The RefundNavigator lands in createRefundRequestBottomSheetLauncher.
     */
    public static void setRefundNavigator(OrderDetailsFragment instance, RefundNavigator refundNavigator) {
        instance.createRefundRequestBottomSheetLauncher = refundNavigator;
    }

    /**
     * The OrderDetailsScreenRenderer lands in editOrderDialogContentLauncher.
     */
    public static void setOrderDetailsNavigator(OrderDetailsFragment instance, OrderDetailsScreenRenderer orderDetailsNavigator) {
        instance.editOrderDialogContentLauncher = orderDetailsNavigator;
    }

    public static void setCommonNavigator(OrderDetailsFragment instance, Navigator commonNavigator) {
        instance.navigator = commonNavigator;
    }

    public static void setPackageManager(OrderDetailsFragment instance, PackageManager packageManager) {
        instance.packageManager = packageManager;
    }

    /**
     * The PharmacyBadgeController lands in pharmacyBadgeAction.
     */
    public static void setPharmacyBadgeProvider(OrderDetailsFragment instance, PharmacyBadgeController pharmacyBadgeProvider) {
        instance.pharmacyBadgeAction = pharmacyBadgeProvider;
    }

    /**
     * The RefundItemNavigator lands in refundRequestBottomSheetContent.
     */
    public static void setRefundFlowNavigator(OrderDetailsFragment instance, RefundItemNavigator refundFlowNavigator) {
        instance.refundRequestBottomSheetContent = refundFlowNavigator;
    }

    /**
     * The ProductDetailsLauncher lands in showProductDetailsBottomSheet.
     */
    public static void setProductDetailsNavigator(OrderDetailsFragment instance, ProductDetailsLauncher productDetailsNavigator) {
        instance.showProductDetailsBottomSheet = productDetailsNavigator;
    }

    /**
     * The DeepLinkLauncher goes into the field uriHandler, not uriLauncher.
     */
    public static void setResourceHelper(OrderDetailsFragment instance, DeepLinkLauncher resourceHelper) {
        instance.uriHandler = resourceHelper;
    }

    /**
     * The UriNavigator goes into uriLauncher, even though the setter is named after uriHandler.
     */
    public static void setUriHandler(OrderDetailsFragment instance, UriNavigator uriHandler) {
        instance.uriLauncher = uriHandler;
    }
}

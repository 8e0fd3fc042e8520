/*
 * Callback contract that the substitution sheet reports to. It covers confirming the sheet with
 * its product, choosing the original product or a substitute along with list analytics data, item
 * impressions with quantity, Done, opening product info, and toggling opt-out.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.bottomsheet;

import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ReceiptProductUIModel;

public interface SelectSubstitutionActions {
    void onSheetConfirmed(ReceiptProductUIModel product);

    void onSubstituteChosen(String productId, String productSku, String productName, boolean isSubstitute,
            int position, AnalyticsProductListData listData);

    void onItemTapped(String productId, String productSku, int position, int quantity);

    void onDoneClicked();

    void onProductInfoOpened(String productId);

    void onOptOutToggled(boolean optedOut);
}

/*
 * Implements SelectSubstitutionActions with empty bodies, so every sheet interaction is ignored.
 * The preview in this package passes it so that SelectSubstitutionContent can render without a
 * real handler.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.bottomsheet;

import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ReceiptProductUIModel;

/**
 * No state is held, and each override returns without side effects, whatever arguments it
 * receives, null included.
 */
public final class SubstitutionSheetListener implements SelectSubstitutionActions {
    public SubstitutionSheetListener() {
    }

    @Override
    public void onSheetConfirmed(ReceiptProductUIModel productItem) {
    }

    @Override
    public void onOptOutToggled(boolean optOut) {
    }

    @Override
    public void onSubstituteChosen(String productId, String substituteId, String retailerProductId, boolean isOutOfStock, int positionInBottomSheet, AnalyticsProductListData listData) {
    }

    @Override
    public void onDoneClicked() {
    }

    @Override
    public void onItemTapped(String productId, String substituteId, int positionInOrder, int positionInSheet) {
    }

    @Override
    public void onProductInfoOpened(String productId) {
    }
}

/*
 * Declares the sheet events: hiding or dismissing a sheet and showing substitution details for an
 * action type.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui;

import com.renmero.mobile.android.feature.orderdetails.domain.model.OrderDetailsActionType;

public interface OrderDetailsEvents {
    void hideSheet();

    void onDismiss();

    void showSubstitutionDetails(OrderDetailsActionType orderDetailsActionType);
}

/*
 * Reports whether the badge is on and shows it for an order.
 */
package com.renmero.mobile.android.core.common.ui.pharmacybadge;

import android.app.Activity;

import java.util.UUID;

public interface PharmacyBadgeController {

    boolean isBadgeEnabled();

    void showBadge(UUID orderId, Activity context);
}

/*
 * Breadcrumb category account_loyalty_balance, whose one event records a click on managing the
 * loyalty card.
 */
package com.renmero.mobile.android.feature.settings.performancemonitoring.breadcrumb

public sealed class AccountLoyaltyBalance(message: String) : Breadcrumb("account_loyalty_balance", message) {
    public data object ManageLoyaltyCardClick : AccountLoyaltyBalance("manage loyalty card click")
}

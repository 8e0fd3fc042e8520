/*
 * Contract turning LoyaltyAmount values, joda Money values and a plain int count into display
 * strings. Most inputs come in title/subtitle pairs: points, amount, earned and saved. The saved
 * pair takes two different Money values, one for today's savings and one for overall savings.
 * EarningsSummaryFormatter calls formatExpiry for its earnings summary.
 */
package com.renmero.mobile.android.lib.loyalty.ui;

import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmount;

import org.joda.money.Money;

/**
 * Utility for formatting various String values, typically provided to UI.
 */
public interface LoyaltyStringFormatter {

    String formatPointsTitle(LoyaltyAmount loyaltyAmount);

    String formatPointsSubtitle(LoyaltyAmount loyaltyAmount);

    String formatBalance(LoyaltyAmount loyaltyAmount);

    String formatExpiry(LoyaltyAmount loyaltyAmount);

    String formatAmountTitle(Money amount);

    String formatAmountSubtitle(Money amount);

    String formatEarnedTitle(LoyaltyAmount earnings);

    String formatEarnedSubtitle(LoyaltyAmount earnings);

    String formatSavedTitle(Money savingsToday);

    String formatSavedSubtitle(Money savedOverall);

    String formatCardLabel(LoyaltyAmount loyaltyAmount);

    String formatCount(int count);

    String formatStatus(LoyaltyAmount loyaltyAmount);

    String formatDescription(LoyaltyAmount loyaltyAmount);
}

/*
 * Contract for a no-argument boolean check, called through invoke().
 */
package com.renmero.mobile.android.lib.loyalty.domain.usecase;

public interface IsLoyaltyAvailableCheck {
    boolean invoke();
}

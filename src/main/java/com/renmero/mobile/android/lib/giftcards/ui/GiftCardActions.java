/*
 * Declares callbacks for gift card copy, back, removal, details, time-slot and tap-link actions,
 * several keyed by serial number.
 */
package com.renmero.mobile.android.lib.giftcards.ui;

public interface GiftCardActions {
    void onCopyClicked(String serialNumber);

    void onBackClicked();

    void onRemoveClicked();

    void onDetailsClicked(String serialNumber);

    void openAppointedTimeSlot();

    void onTapLinkClicked(String serialNumber, String cardNumber);
}

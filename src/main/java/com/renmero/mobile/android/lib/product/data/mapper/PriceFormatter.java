package com.renmero.mobile.android.lib.product.data.mapper;

public interface PriceFormatter {
    /**
     * Takes the amount as a String with an org.joda.money.Money value and returns a String.
     */
    String formatPrice(String amount, org.joda.money.Money currency);
}

/*
 * Turns a double into text, with its fraction digits kept between the two given bounds.
 */
package com.renmero.mobile.android.lib.common.formatters;

public interface NumberFormatter {

    String format(double value, int minFractionDigits, int maxFractionDigits);
}

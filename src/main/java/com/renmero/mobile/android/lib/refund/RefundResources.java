/*
 * Mutable static int holders for the refund title, subtitle and button resource ids.
 */
package com.renmero.mobile.android.lib.refund;

public abstract class RefundResources {
    public static int refundTitleRes = 2131166593;
    public static int refundSubtitleRes = 2131166594;
    public static int refundButtonRes = 2131166595;
}

package com.renmero.mobile.android.feature.updatepayment;

// View ids of the update payment screens.
public abstract class UpdatePaymentResIds {

    /**
     * Not final, so every reader sees whatever value was last assigned.
     */
    public static int contentViewId = 2131362722;

    public static int errorViewId = 2131362740;

    public static int progressViewId = 2131362893;

}

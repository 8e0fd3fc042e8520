/*
 * Holds one fully qualified class name string as a mutable static field.
 */
package com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose;

public abstract class BottomSheetLookupNames {
    public static String className = "com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose.n";
}

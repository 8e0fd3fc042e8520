package com.renmero.mobile.android.feature.product.list.ui;

public abstract class ProductRangeScreenClassNames {

    /**
     * Holds a fully qualified class name, identical to ProductRangeFallbackClassNames.className.
     */
    public static String className = "com.renmero.mobile.android.feature.product.list.ui.f0";
}

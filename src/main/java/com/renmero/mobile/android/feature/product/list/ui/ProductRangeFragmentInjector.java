package com.renmero.mobile.android.feature.product.list.ui;

public interface ProductRangeFragmentInjector {

    /**
     * Called from Hilt_ProductRangeFragment.inject, which is guarded by injectionDone.
     */
    void injectFragment(ProductRangeFragment fragment);
}

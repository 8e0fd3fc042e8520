/*
 * Callback interface that hands a PromotionFragment instance to whoever implements it.
 */
package com.renmero.mobile.android.feature.promotion.ui;

public interface PromotionFragmentListener {
    void onPromotionFragment(PromotionFragment fragment);
}

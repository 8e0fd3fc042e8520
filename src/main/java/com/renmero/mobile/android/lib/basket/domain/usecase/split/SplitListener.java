/*
 * Single-method callback that receives one boolean split value.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase.split;

public interface SplitListener {
    void onChanged(boolean split);
}

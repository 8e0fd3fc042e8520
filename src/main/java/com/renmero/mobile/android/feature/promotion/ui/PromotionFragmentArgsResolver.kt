/*
 * Reads the promotion fragment arguments from saved state; the !! throws NullPointerException when
 * the factory returns null.
 */
package com.renmero.mobile.android.feature.promotion.ui

import androidx.lifecycle.SavedStateHandle

internal class PromotionFragmentArgsResolver() {

    fun resolve(savedStateHandle: SavedStateHandle): PromotionFragmentArgs {
        return PromotionFragmentArgs.fromSavedStateHandle(savedStateHandle)!!
    }
}

/*
 * Maps each visibility state to an opacity: Visible 1, Gone 0.
 */
package com.renmero.mobile.android.core.ui.utils

sealed class Visibility(val alpha: Float) {
    object Visible : Visibility(1f)
    object Gone : Visibility(0f)
}

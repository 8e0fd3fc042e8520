package com.renmero.mobile.android.feature.cow.ui.model

/**
 * Kotlin form of SelectableItem.java (left out as its repeat), so that Kotlin models can
 * implement it with `override val`.
 */
interface SelectableItem {
    /**
     * With z set, only unlocked items report LIMIT_REACHED. Selected or disabled items keep their
     * own state.
     */
    fun getState(z: Boolean): FreeGiftState {
        if (z && !isLocked) {
            return FreeGiftState.LIMIT_REACHED
        }
        return if (isSelected) FreeGiftState.SELECTED else FreeGiftState.UNSELECTED
    }

    val isDisabled: Boolean

    val isLocked: Boolean
        get() = isSelected || isDisabled

    val isSelected: Boolean
}

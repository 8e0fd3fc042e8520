package com.renmero.mobile.android.feature.cow.ui.model;

/**
 * The state a free gift or promotion shows: selected, not selected, or not selectable because the
 * limit of gifts is reached.
 */
public enum FreeGiftState {
    SELECTED,
    UNSELECTED,
    LIMIT_REACHED
}

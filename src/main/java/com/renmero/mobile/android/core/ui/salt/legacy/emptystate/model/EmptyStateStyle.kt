package com.renmero.mobile.android.core.ui.salt.legacy.emptystate.model

/**
 * Vertical spacing of an empty or error screen: DEFAULT follows the window width (space2 when compact,
 * space16 otherwise); the others fix the theme spacing.
 */
enum class EmptyStateStyle {
    DEFAULT,
    SPACE_2,
    SPACE_4,
    SPACE_16,
}

package com.renmero.mobile.android.core.ui.theme

/**
 * The app's appearance setting, in the order the appearance settings screen lists its options.
 * Stored by name.
 */
enum class ThemeMode {
    FollowSystem,
    Night,
    Day;

    companion object {
        /**
         * The mode whose name is [value] (case ignored); any other value gives FollowSystem.
         */
        @JvmStatic
        fun fromString(value: String?): ThemeMode =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: FollowSystem
    }
}

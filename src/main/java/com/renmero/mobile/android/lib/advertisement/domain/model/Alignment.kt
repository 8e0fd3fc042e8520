package com.renmero.mobile.android.lib.advertisement.domain.model

/**
 * Side of a double-tile banner the banner takes.
 */
public enum class Alignment(public val value: String) {
    LEFT("LEFT"),
    RIGHT("RIGHT"),
    ;

    public companion object {
        /** Null for a null or unknown value; case is ignored. */
        @JvmStatic
        public fun get(value: String?): Alignment? =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}

/*
 * Describes one dropdown entry; its value is untyped and may be null.
 */
package com.renmero.mobile.android.salt.components.dropdown

data class SaltDropdownOption(
    val name: String,
    val value: Any?,
    val additionalInfo: String? = null,
    val enabled: Boolean = true,
)

/*
 * Groups dropdown options into a section with an optional title.
 */
package com.renmero.mobile.android.salt.components.dropdown

data class SaltDropdownSection(val options: List<SaltDropdownOption>, val title: String? = null)

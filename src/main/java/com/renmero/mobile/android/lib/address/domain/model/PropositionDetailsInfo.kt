/*
 * Holds a proposition's names, short description, iconUrl, darkIconUrl and icon description. Every
 * field may be null.
 */
package com.renmero.mobile.android.lib.address.domain.model

data class PropositionDetailsInfo(
    val name: String?,
    val alternativeName: String?,
    val shortDescription: String?,
    val iconUrl: String?,
    val darkIconUrl: String?,
    val iconDescription: String?,
)

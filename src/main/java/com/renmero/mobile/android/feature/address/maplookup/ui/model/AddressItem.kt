package com.renmero.mobile.android.feature.address.maplookup.ui.model

/**
 * One address suggestion in the map lookup's autocomplete list: the text shown and the lookup id
 * that selects it (toSummaryModel builds it from a domain Address's name and id).
 */
data class AddressItem(
    val name: String,
    val id: String,
)

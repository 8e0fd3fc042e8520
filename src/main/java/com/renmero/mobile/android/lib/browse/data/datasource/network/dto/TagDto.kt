/*
 * Serializable tag with a required id and name, neither nullable.
 */
package com.renmero.mobile.android.lib.browse.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class TagDto(val id: String, val name: String)

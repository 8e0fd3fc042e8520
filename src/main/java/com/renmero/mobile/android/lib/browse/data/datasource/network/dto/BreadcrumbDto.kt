/*
 * Serializable breadcrumb record holding a name and two category identifiers, all required.
 */
package com.renmero.mobile.android.lib.browse.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class BreadcrumbDto(
    val name: String,
    val categoryId: String,
    val retailerCategoryId: String,
)

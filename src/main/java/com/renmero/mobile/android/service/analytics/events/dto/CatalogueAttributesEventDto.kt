/*
 * Gson payload that nests the catalogue attribute fields under one "catalogueAttributesEvent" key.
 * Callers build a Data and wrap it, and the SerializedName annotations fix the JSON names.
 */
package com.renmero.mobile.android.service.analytics.events.dto

import com.google.gson.annotations.SerializedName
import com.renmero.mobile.android.core.common.reference.CatalogueTagReference
import org.joda.time.DateTime

internal data class CatalogueAttributesEventDto(
    @SerializedName("catalogueAttributesEvent")
    var data: Data
) {

    /**
     * Every field is a nullable var defaulting to null, so a Data can be created empty and filled
     * in field by field.
     */
    data class Data(
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("timestamp")
        var timestamp: DateTime? = null,
        @SerializedName("pageViewId")
        var pageViewId: String? = null,
        @SerializedName("breadcrumbs")
        var breadcrumbs: List<CatalogueTagReference>? = null,
        @SerializedName("category")
        var category: CatalogueTagReference? = null,
        @SerializedName("filters")
        var filters: List<String>? = null,
        @SerializedName("totalProducts")
        var totalProducts: Int? = null,
        @SerializedName("sort")
        var sort: String? = null
    )
}

/*
 * Bundles an optional sort id, category and filter groups. Parcelize generates the Parcel code,
 * and Serializable enables kotlinx serialization.
 */
package com.renmero.mobile.android.core.common.domain.model.filters

import android.os.Parcelable

import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.common.domain.model.browse.Category

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an instance can be built with no arguments.
 */
@Suppress("TooManyFunctions")
@Parcelize
@Serializable
data class SortAndFilterArguments(
    val sortOptionId: String? = null,
    val filterCategory: Category? = null,
    val filters: List<FilterGroup>? = null
) : Parcelable

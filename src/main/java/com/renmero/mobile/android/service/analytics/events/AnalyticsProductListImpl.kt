package com.renmero.mobile.android.service.analytics.events

import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import kotlinx.parcelize.Parcelize

/**
 * The product lists that impressions are reported under. [listName] (also [getName]) holds the
 * screen's name value, or the category name for a category list.
 */
sealed class AnalyticsProductListImpl : AnalyticsProductList {

    abstract val listName: String

    override fun getName(): String = listName

    /** Products in one section of a screen. */
    @Parcelize
    data class Sectioned(
        val screenName: ImpressionScreenName,
        val screenSection: ImpressionScreenSection,
    ) : AnalyticsProductListImpl() {
        override val listName: String get() = screenName.value
    }

    /** Alternatives offered for products on a screen. */
    @Parcelize
    data class Alternatives(
        val screenName: ImpressionScreenName,
    ) : AnalyticsProductListImpl() {
        override val listName: String get() = screenName.value
    }

    /** Products of a category, in a section of the browse screen. */
    @Parcelize
    data class Categories(
        val categoryName: String,
        val screenSection: ImpressionScreenSection,
    ) : AnalyticsProductListImpl() {
        override val listName: String get() = categoryName
    }
}

package com.renmero.mobile.android.service.analytics.events

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Maps a category path onto Firebase's item category keys: the first entry to item_category, the
 * next ones to item_category2 .. item_category5; entries past the fifth are dropped.
 */
object FirebaseItemCategoryMapper {

    private val keys = listOf(
        FirebaseAnalytics.Param.ITEM_CATEGORY,
        FirebaseAnalytics.Param.ITEM_CATEGORY2,
        FirebaseAnalytics.Param.ITEM_CATEGORY3,
        FirebaseAnalytics.Param.ITEM_CATEGORY4,
        FirebaseAnalytics.Param.ITEM_CATEGORY5
    )

    fun map(categoryPath: List<String?>): List<Pair<String, String?>> = keys.zip(categoryPath)
}

/*
 * Holds a recipe group's name, sequence and type, and turns them into three string page attributes
 * for analytics.
 */
package com.renmero.mobile.android.feature.recipes.ui.home

import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.feature.recipes.domain.model.HomeGroupModel

data class RecipeGroupAnalyticsData(val name: String, val sequence: Int, val type: HomeGroupModel.GroupType) {

    /**
     * GROUP_TYPE takes the type's name property, and the sequence becomes decimal text, so 3
     * becomes "3".
     */
    fun toAnalyticsEvents(): List<PageEvent.PageAttribute> = listOf(
        PageEvent.PageAttribute("GROUP_NAME", name),
        PageEvent.PageAttribute("GROUP_TYPE", type.name),
        PageEvent.PageAttribute("GROUP_SEQUENCE", sequence.toString()),
    )
}

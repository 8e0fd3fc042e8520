package com.renmero.mobile.android.lib.search.navigation

import android.app.Activity
import com.renmero.mobile.android.core.common.navigation.Navigator

/**
 * Opens the natural language search results for [query]; [origin] names the feature the search
 * comes from.
 */
class NaturalLanguageSearchParams(val activity: Activity, val query: String, val origin: Origin) : Navigator.Route {
    override val destination: Navigator.Destination = NaturalLanguageSearchRoute

    enum class Origin { MEAL_ASSISTANT }
}

object NaturalLanguageSearchRoute : Navigator.Destination

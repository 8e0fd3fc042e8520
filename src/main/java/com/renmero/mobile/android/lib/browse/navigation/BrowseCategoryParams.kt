/*
 * Navigation route that carries the fragment, index, category and display options for opening a
 * browse category. Its destination is always BrowseDeepLinkHandler.INSTANCE, and it compares by
 * identity because equals is not overridden.
 */
package com.renmero.mobile.android.lib.browse.navigation

import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.core.common.navigation.Navigator
import java.util.UUID

class BrowseCategoryParams(
    val fragment: Fragment,
    val index: Int = 0,
    val uuid: UUID? = null,
    val category: Category? = null,
    val isExpanded: Boolean = false,
    val title: String = " "
) : Navigator.Route {
    override val destination: Navigator.Destination
        get() = transition

    private val transition: Navigator.Destination = BrowseDeepLinkHandler.INSTANCE
}

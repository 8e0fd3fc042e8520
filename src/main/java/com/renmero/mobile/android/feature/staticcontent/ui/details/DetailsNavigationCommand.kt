/*
 * Navigation actions the details screen can request, each as one sealed subclass. Handlers can
 * match on them exhaustively: one opens a URI with extra data, and one shows a bottom sheet for a
 * navigation bar.
 */
package com.renmero.mobile.android.feature.staticcontent.ui.details

import android.net.Uri
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType
import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBar
import java.util.UUID

sealed class DetailsNavigationCommand {

    /**
     * The extra parameters default to an empty map, so a plain URI launch needs only the uri.
     */
    data class LaunchDeeplink(
        val uri: Uri,
        val extraParameters: Map<String, Any?> = emptyMap(),
    ) : DetailsNavigationCommand()

    /**
     * pageViewId is nullable, so the bottom sheet can be requested without a page view id.
     */
    data class ShowNavigationBarMenuBottomSheet(
        val navigationBar: NavigationBar,
        val categoryType: CategoryType,
        val pageViewId: UUID?,
    ) : DetailsNavigationCommand()
}

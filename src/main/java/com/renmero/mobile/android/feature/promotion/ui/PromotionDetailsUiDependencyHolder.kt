package com.renmero.mobile.android.feature.promotion.ui

import com.renmero.mobile.android.core.ui.list.ContentVisibilityController
import com.renmero.mobile.android.lib.product.ui.ProductGridBuilder

/**
 * What the promotion details screen takes from its view model besides the state: the handler that
 * carries out the screen's actions (navigation, login, sort and quick add sheets) and the back to
 * top button state of its list, and the builder of its product grid.
 */
class PromotionDetailsUiDependencyHolder @javax.inject.Inject constructor(
    val navigator: PromotionActionHandler,
    val backToTopClickEvents: ContentVisibilityController,
    override val productGridBuilder: ProductGridBuilder,
) : PromotionItemHolder

package com.renmero.mobile.android.feature.promotion.ui

import com.renmero.mobile.android.core.ui.list.ContentVisibilityController

/**
 * What the promotion details screen takes from its view model besides the state: the handler that
 * carries out the screen's actions (navigation, login, sort and quick add sheets) and the back to
 * top button state of its list.
 */
class PromotionDetailsUiDependencyHolder(
    val navigator: PromotionActionHandler,
    val backToTopClickEvents: ContentVisibilityController,
)

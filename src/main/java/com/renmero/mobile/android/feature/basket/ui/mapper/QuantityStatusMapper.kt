package com.renmero.mobile.android.feature.basket.ui.mapper

import javax.inject.Inject

/**
 * The basket items' selection-state mapper that the basket view models take (basketItemsSelectionStateMapper); no
 * caller reads a member of it.
 */
class QuantityStatusMapper @Inject constructor()

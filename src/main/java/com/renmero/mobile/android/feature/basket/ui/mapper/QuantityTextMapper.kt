package com.renmero.mobile.android.feature.basket.ui.mapper

import javax.inject.Inject

/**
 * The basket summary button's text mapper that the basket view models take (basketSummaryButtonTextMapper); no
 * caller reads a member of it.
 */
class QuantityTextMapper @Inject constructor()

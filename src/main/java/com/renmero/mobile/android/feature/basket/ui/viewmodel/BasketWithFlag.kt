package com.renmero.mobile.android.feature.basket.ui.viewmodel

import com.renmero.mobile.core.basket.domain.model.Cart

// Pairs the basket with its enabled flag.
data class BasketWithFlag(val basket: Cart, val enabled: Boolean)

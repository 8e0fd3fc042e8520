package com.renmero.mobile.core.basket.domain.model

/** Which basket the toolbar shows, if any. */
enum class BasketDisplayMode {
    DisplayRegularBasket,
    DisplayActiveGroup,
    DisplayCurrentGroupBasket,
    DoNotDisplay,
}

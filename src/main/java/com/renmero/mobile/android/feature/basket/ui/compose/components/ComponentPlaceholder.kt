package com.renmero.mobile.android.feature.basket.ui.compose.components

/** The layout ids of the free delivery bar's three children: the reached and not reached content, and the one measured only to reserve height. */
enum class ComponentPlaceholder {
    Reached,
    NotReached,
    HeightReservation,
}

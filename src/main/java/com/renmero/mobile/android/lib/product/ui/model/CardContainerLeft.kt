/*
 * Wraps optional paddings for the card's left container.
 */
package com.renmero.mobile.android.lib.product.ui.model

data class CardContainerLeft(val paddings: CardPaddings?)

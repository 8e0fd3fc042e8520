/*
 * Wraps optional paddings for the product card's container.
 */
package com.renmero.mobile.android.lib.product.ui.model

data class CardContainer(val paddings: CardPaddings?)

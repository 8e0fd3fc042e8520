/*
 * Holds optional paddings for the card's right container, plus a highlighted flag.
 */
package com.renmero.mobile.android.lib.product.ui.model

data class CardContainerRight(val paddings: CardPaddings?, val highlighted: Boolean)

/*
 * One toggleable promotion with its position, texts and selection flag; its id may be null.
 */
package com.renmero.mobile.core.basket.domain.model

data class ToggleablePromotion(
    val id: String?,
    val index: Int,
    val title: String,
    val helperText: String?,
    val promotionText: String?,
    val isSelected: Boolean,
)

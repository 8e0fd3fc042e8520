/*
 * Models what a card can show as a closed set of variants: two content shapes with the same text,
 * banner and click fields, and a loading state that carries no data.
 */
package com.renmero.mobile.android.salt.components.card

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.painter.Painter

public sealed class CardContent {

    public data class Default(
        val title: String,
        val description: String? = null,
        val descriptionAccessibility: String? = null,
        val isPromotion: Boolean = false,
        @DrawableRes val icon: Int? = null,
        val additionalInfo: String? = null,
        val additionalInfoAccessibility: String? = null,
        val alertBanner: SaltBannerMessage? = null,
        val onClick: (() -> Unit)? = null,
    ) : CardContent()

    /**
     * Same fields as Default, except the icon is an already-built Painter, for icons not backed by
     * a drawable resource.
     */
    public data class PainterIcon(
        val title: String,
        val description: String? = null,
        val descriptionAccessibility: String? = null,
        val isPromotion: Boolean = false,
        val icon: Painter? = null,
        val additionalInfo: String? = null,
        val additionalInfoAccessibility: String? = null,
        val alertBanner: SaltBannerMessage? = null,
        val onClick: (() -> Unit)? = null,
    ) : CardContent()

    public data object Loading : CardContent()
}

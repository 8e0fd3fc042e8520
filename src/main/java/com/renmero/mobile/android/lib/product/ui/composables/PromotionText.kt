package com.renmero.mobile.android.lib.product.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import com.renmero.mobile.android.core.common.domain.model.ItemPromotion

/** A promotion's text colour: PromotionColors' content colour for [promotion] (coupon, muted or promotion). */
@Composable
internal fun promotionTextColor(promotion: ItemPromotion): Color =
    Color(PromotionColors.getPromotionContentColor(promotion, r.of(currentComposer), 0).toULong())

/** [text] and its [more] text on one line, cut short; a tap asks for the full text ([onExpand]). */
@Composable
internal fun ExpandableText(more: String, text: String, style: TextStyle, onExpand: () -> Unit) {
    Text(
        text = "$text $more",
        modifier = Modifier.clickable(onClick = onExpand),
        style = style,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

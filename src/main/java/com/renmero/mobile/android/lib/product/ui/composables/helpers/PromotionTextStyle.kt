package com.renmero.mobile.android.lib.product.ui.composables.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.text.TextStyle
import com.renmero.mobile.android.lib.product.domain.model.FontSize

/** A promotion's text style: the card's regular style for [fontSize] (medium when none). */
@Composable
internal fun promotionTextStyle(fontSize: FontSize?): TextStyle =
    ProductCardUtils.getRegularTextStyle(fontSize, r.of(currentComposer), 0).real() as TextStyle

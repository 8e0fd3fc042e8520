package com.renmero.mobile.android.feature.basket.ui.fop

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.renmero.mobile.android.core.CoreStrings
import com.renmero.mobile.android.core.DrawableIds

/**
 * The trash button beside a basket product card's controls (BasketProductCardControls): removes the product; its
 * label names the product.
 */
@Composable
fun BasketProductTrashButton(modifier: Modifier = Modifier, name: String, onTrashPressed: () -> Unit) {
    IconButton(onClick = onTrashPressed, modifier = modifier) {
        Icon(painterResource(DrawableIds.removeIcon), stringResource(CoreStrings.removeProductLabel, name))
    }
}

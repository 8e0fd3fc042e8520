/*
 * Shows an editable image-width field and padding controls for an optional ProductQuantity, and
 * reports each edit upward as a copy of that config. The field's text is the one shared state.
 * External width changes are pushed into it, and typed text is parsed back into a new config. A
 * null config gives an empty field, and every callback then reports null.
 */
package com.renmero.mobile.android.feature.product.fopconfigtool.ui.configs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.q
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import com.renmero.mobile.android.core.ui.utils.TextChangeEffect
import com.renmero.mobile.android.feature.product.fopconfigtool.ui.components.PaddingsConfig
import com.renmero.mobile.android.lib.product.domain.model.ProductCardPaddings
import com.renmero.mobile.android.lib.product.domain.model.ProductQuantity
import com.renmero.mobile.android.salt.components.textinput.SaltTextFieldContent
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
internal fun ImageConfigs(config: ProductQuantity?, onConfigChanged: (ProductQuantity?) -> Unit) {
    Column(
        verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.medium),
    ) {
        // The initializer runs only once, so later config updates reach the field through the
        // effect below rather than through this call.
        val imageSizeState = rememberSaveable(saver = TextFieldState.Saver) {
            TextFieldState(config?.imageWidth?.toString().orEmpty())
        }
        // The text-change callback lives across recompositions, so it reads the latest config here
        // instead of the one captured first, which would revert other edits.
        val currentConfig by rememberUpdatedState(config)
        LaunchedEffect(config?.imageWidth) {
            val size = config?.imageWidth?.toString().orEmpty()
            // Typing "12" reports width 12, and the config then returns with 12. The text already
            // equals "12", so nothing is rewritten and the cursor stays put.
            if (imageSizeState.text.toString() != size) {
                // Replace the field's text with the size from the config
                q.h(imageSizeState, size)
            }
        }
        TextChangeEffect(imageSizeState) {
            // "120" becomes width 120, while empty or non-numeric text becomes a null width.
            onConfigChanged(currentConfig?.copy(imageWidth = it.toIntOrNull()))
        }
        SaltTextFieldContent(
            state = imageSizeState,
            label = "Image Size",
            modifier = Modifier.semantics { contentDescription = "Image Size" },
        )
        // Padding edits copy the config passed to this composition, casting the callback value to
        // ProductCardPaddings.
        PaddingsConfig.PaddingsConfig(config?.paddings, { p: Any? -> onConfigChanged(config?.copy(paddings = p as ProductCardPaddings?)) }, r.of(currentComposer), 0)
    }
}

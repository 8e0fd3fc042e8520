package com.renmero.mobile.android.feature.product.fopconfigtool.ui.configs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.q
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable

import com.renmero.mobile.android.core.ui.utils.TextChangeEffect
import com.renmero.mobile.android.feature.product.fopconfigtool.ui.components.PaddingsConfig
import com.renmero.mobile.android.lib.product.domain.model.ProductQuantity
import com.renmero.mobile.android.salt.components.textinput.SaltTextFieldContent
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
internal fun ImageConfigs(config: ProductQuantity?, onConfigChanged: (ProductQuantity?) -> Unit) {
    Column(
        verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.medium),
    ) {
        // Typed text survives recreation; it starts empty when config or quantity is null.
        val imageSizeState = rememberSaveable(saver = TextFieldState.Saver) {
            TextFieldState(config?.quantity?.toString().orEmpty())
        }
        // Reads the latest config at call time, so the text-change callback copies the current
        // config rather than the one from the first composition.
        val currentConfig by rememberUpdatedState(config)
        LaunchedEffect(config?.quantity) {
            val size = config?.quantity?.toString().orEmpty()
            // Rewrites the field only when its text differs from the config, so text that already
            // matches is left untouched.
            if (imageSizeState.text.toString() != size) {
                // Replace the field's text with the size from the config
                q.h(imageSizeState, size)
            }
        }
        com.renmero.mobile.android.core.ui.utils.TextChangeEffect {
            // Empty or non-numeric text sets quantity to null; a null config stays null.
            onConfigChanged(currentConfig?.copy(quantity = it.toIntOrNull()))
        }
        SaltTextFieldContent(
            state = imageSizeState,
            label = "Image Size",
            contentDescription = "Image Size",
        )
        PaddingsConfig(config?.paddings) { onConfigChanged(config?.copy(paddings = it)) }
    }
}

/*
 * Keeps two composable lambdas for lazy list items as vals on an object, so each lambda is created
 * once and reused on every composition. spacerLambda draws a vertical gap of the theme's standard
 * spacing. buttonLambda draws a full-width Action-type SaltButton labelled from a string resource.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.simple

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.renmero.mobile.android.core.ui.R
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.core.ui.Spacing
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.core.ui.salt.button.enums.SaltButtonType

@Suppress("TopLevelPropertyNaming", "CompanionObjectInExtension")
internal object ComposableSingletonsSimpleSlotScreenKt {
    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(SaltTheme.dimensions.spacing(Spacing.Standard)))
    }

    /**
     * Padding comes before fillMaxWidth, so the standard spacing insets the button on all sides
     * and the button fills the rest of the width.
     */
    val buttonLambda: @Composable LazyItemScope.() -> Unit = {
        val text = stringResource(R.string.button_text)
        SaltButton(
            modifier =
                Modifier
                    .padding(SaltTheme.dimensions.spacing(Spacing.Standard))
                    .fillMaxWidth(),
            text = text,
            type = SaltButtonType.Action,
        )
    }
}

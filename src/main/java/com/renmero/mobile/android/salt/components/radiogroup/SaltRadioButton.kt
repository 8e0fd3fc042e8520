@file:JvmName("SaltRadioButtonComposable")

package com.renmero.mobile.android.salt.components.radiogroup

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.renmero.mobile.android.salt.components.common.SaltIcon

/**
 * The Kotlin entry of SaltRadioButtonKt.SaltRadioButton (compiled form), under the names that
 * SaltRadioGroup passes: [accessibilityLabel] is the label's description, [groupLabel] its
 * description prefix, [additionalText]/[accessibilityAdditionalText] the subtitle and its
 * description, [promotionText] the helper text and [progressiveDisclosure] the trailing content.
 * The compiled button has no slot for [ignoreParentClearAndSetSemantics], so it does not change
 * how it draws.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
fun SaltRadioButton(
    selected: Boolean,
    onClick: () -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    groupLabel: String? = null,
    icon: SaltIcon? = null,
    additionalText: String? = null,
    accessibilityAdditionalText: String? = null,
    promotionText: String? = null,
    progressiveDisclosure: (@Composable ColumnScope.() -> Unit)? = null,
    semanticsProperties: SemanticsPropertyReceiver.() -> Unit = {},
    ignoreParentClearAndSetSemantics: Boolean = false,
    disabled: Boolean = false,
) {
    SaltRadioButtonKt.SaltRadioButton(
        selected, onClick, label, androidx.compose.ui.r.of(modifier), accessibilityLabel, groupLabel, icon,
        additionalText, accessibilityAdditionalText, promotionText,
        androidx.compose.runtime.internal.BridgeLambdas.cast<Function3<ColumnScope, Composer, Int, Unit>?>(progressiveDisclosure), semanticsProperties,
        false, disabled, r.of(currentComposer), 0, 0, 0,
    )
}

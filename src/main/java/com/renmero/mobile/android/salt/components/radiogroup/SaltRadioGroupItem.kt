package com.renmero.mobile.android.salt.components.radiogroup

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.salt.components.common.SaltIcon

/**
 * One option of SaltRadioGroup; its position in the items list is the index passed to onSelect and
 * compared with selectedIndex.
 */
public data class SaltRadioGroupItem(
    public val label: String,
    public val accessibilityLabel: String? = null,
    public val icon: SaltIcon? = null,
    public val additionalText: String? = null,
    public val accessibilityAdditionalText: String? = null,
    public val promotionText: String? = null,
    public val progressiveDisclosure: (@Composable ColumnScope.() -> Unit)? = null,
    public val disabled: Boolean = false,
    public val modifier: Modifier = Modifier
)

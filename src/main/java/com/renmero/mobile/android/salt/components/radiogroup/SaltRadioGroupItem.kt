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
) {
    /**
     * The defaults form as Java callers write it (mask bit i stands for parameter i left out): only the
     * modifier has a default other than the null or false those callers pass.
     */
    public constructor(
        label: String,
        accessibilityLabel: String?,
        icon: SaltIcon?,
        additionalText: String?,
        accessibilityAdditionalText: String?,
        promotionText: String?,
        progressiveDisclosure: (@Composable ColumnScope.() -> Unit)?,
        disabled: Boolean,
        modifier: Modifier?,
        mask: Int,
        marker: Any?,
    ) : this(
        label, accessibilityLabel, icon, additionalText, accessibilityAdditionalText, promotionText,
        progressiveDisclosure, disabled, if (mask and 256 != 0 || modifier == null) Modifier else modifier,
    )
}

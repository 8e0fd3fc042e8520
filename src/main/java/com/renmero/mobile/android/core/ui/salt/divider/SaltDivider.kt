@file:JvmName("LegacySaltDividerKt")

package com.renmero.mobile.android.core.ui.salt.divider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The divider's orientation under the legacy package, as its callers import it. */
typealias DividerOrientation = com.renmero.mobile.android.salt.components.divider.DividerOrientation

/** The legacy package's name for the Salt divider ([com.renmero.mobile.android.salt.components.divider.SaltDivider]). */
@Composable
fun SaltDivider(
    modifier: Modifier = Modifier,
    orientation: DividerOrientation = DividerOrientation.HORIZONTAL,
) {
    com.renmero.mobile.android.salt.components.divider.SaltDivider(modifier, orientation)
}

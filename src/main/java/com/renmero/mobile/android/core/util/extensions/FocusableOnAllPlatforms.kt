package com.renmero.mobile.android.core.util.extensions

import androidx.compose.foundation.focusable
import androidx.compose.ui.Modifier

/** Makes the node focusable (keyboard, D-pad and accessibility focus alike), whatever the platform. */
fun Modifier.focusableOnAllPlatforms(): Modifier = focusable()

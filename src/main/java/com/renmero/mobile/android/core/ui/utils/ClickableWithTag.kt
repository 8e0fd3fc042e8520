package com.renmero.mobile.android.core.ui.utils

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * Makes the element clickable and tags it with [tag], so tests can find the click target.
 */
fun Modifier.clickableWithTag(tag: String, onClick: () -> Unit): Modifier =
    testTag(tag).clickable(onClick = onClick)

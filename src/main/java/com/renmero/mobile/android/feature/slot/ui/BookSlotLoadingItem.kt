/*
 * Lets a lazy list item show the shared LoadingScreen as its whole content.
 */
package com.renmero.mobile.android.feature.slot.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.renmero.mobile.android.core.ui.LoadingScreen

@Composable
private fun LazyItemScope.renderLoadingIndicator() = LoadingScreen()

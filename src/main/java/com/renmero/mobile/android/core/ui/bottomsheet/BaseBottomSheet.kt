@file:JvmName("BottomSheetKt")

package com.renmero.mobile.android.core.ui.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.i5
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import com.renmero.mobile.android.core.ui.salt.legacy.SheetTitleBar
import com.renmero.mobile.android.salt.theme.SaltTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Modal sheet composed only while visible. The built-in drag handle is always off, and showDragHandle
 * only switches sheet gestures.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("BottomSheet")
fun BottomSheet(
    sheetState: SheetState,
    isVisible: Boolean = true,
    modifier: Modifier = Modifier,
    shape: Shape = SaltTheme.shapes.sheetCorner,
    testTag: String? = null,
    title: BottomSheetTitle? = null,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    onDismissRequest: () -> Unit = {},
    showDragHandle: Boolean = true,
    peekHeight: Dp = BottomSheetDefaults.SheetMaxWidth,
    content: @Composable (ColumnScope.() -> Unit),
) {
    // Skip early if sheet not visible
    if (!isVisible) {
        return
    }

    val background = SaltTheme.colors.sheetBackground
    // Test tag lets UI tests find the sheet
    val semanticsModifier = i5.p(modifier).testTag(testTag.orEmpty())

    // peekHeight feeds sheetMaxWidth, so it caps width, not height.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        sheetGesturesEnabled = showDragHandle,
        dragHandle = null,
        modifier = semanticsModifier,
        containerColor = background,
        sheetMaxWidth = peekHeight,
        shape = shape,
        content = {
            // If title provided renders it with title data
            if (title != null) {
                // Only title draws a title bar; testTag tags the sheet for tests.
                SheetTitleBar(
                    text = title.text,
                    icon = title.icon,
                    accessibilityText = title.accessibilityText,
                    // Closes the sheet first, then reports the dismissal
                    onClose = {
                        coroutineScope.launch {
                            sheetState.hide()
                            onDismissRequest()
                        }
                    },
                    loading = title.isLoading,
                    backgroundColor = Color.Transparent,
                )
            }
            content()
        },
    )
}

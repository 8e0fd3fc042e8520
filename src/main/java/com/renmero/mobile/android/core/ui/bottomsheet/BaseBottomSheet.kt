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
 * Modal sheet composed only while visible. The built-in drag handle is always off, and dragHandle
 * only switches sheet gestures.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheet(
    sheetState: SheetState,
    visible: Boolean,
    modifier: Modifier = Modifier,
    shape: Shape = SaltTheme.shapes.sheetCorner,
    title: String? = null,
    titleData: BottomSheetTitle? = null,
    scope: CoroutineScope = rememberCoroutineScope(),
    onDismissRequest: () -> Unit = {},
    dragHandle: Boolean = true,
    peekHeight: Dp = BottomSheetDefaults.SheetMaxWidth,
    content: @Composable (ColumnScope.() -> Unit),
) {
    // Skip early if sheet not visible
    if (!visible) {
        return
    }

    val background = SaltTheme.colors.sheetBackground
    // Test tag lets UI tests find the sheet
    val semanticsModifier = i5.p(modifier).testTag(title.orEmpty())

    // peekHeight feeds sheetMaxWidth, so it caps width, not height.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        sheetGesturesEnabled = dragHandle,
        dragHandle = null,
        modifier = semanticsModifier,
        containerColor = background,
        sheetMaxWidth = peekHeight,
        shape = shape,
        content = {
            // If title provided renders it with title data
            if (titleData != null) {
                // Only titleData draws a title bar. The title parameter is used for the test tag
                // alone.
                SheetTitleBar(
                    text = titleData.text,
                    icon = titleData.icon,
                    accessibilityText = titleData.accessibilityText,
                    // Closes the sheet first, then reports the dismissal
                    onClose = {
                        scope.launch {
                            sheetState.hide()
                            onDismissRequest()
                        }
                    },
                    loading = titleData.isLoading,
                    backgroundColor = Color.Transparent,
                )
            }
            content()
        },
    )
}

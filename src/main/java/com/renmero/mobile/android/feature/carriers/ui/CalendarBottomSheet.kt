/*
 * Shows a Material3 date picker inside a bottom sheet and reports the result through
 * onDialogClosed. Dismissing the sheet reports null. The close button hides the sheet and then
 * reports the picked date, or null if no date was picked. The CalendarModal supplies the year
 * range and the selectable days through CalendarSelectableDates. Content uses a side-by-side
 * layout for non-Compact window widths and a stacked layout for Compact ones, and both layouts
 * share one DatePickerState from which the selection is read.
 */
package com.renmero.mobile.android.feature.carriers.ui

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.bottomsheet.BottomSheet
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.theme.SaltTheme
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.launch

/**
 * Nothing is drawn inside the sheet while calendar is null, though the sheet itself still follows
 * visible.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CalendarBottomSheet(
    visible: Boolean = false,
    calendar: CalendarModal? = null,
    onDialogClosed: (LocalDate?) -> Unit,
    scaffoldState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
) {
    // The same scope is handed to BottomSheet and runs the suspending hide before the date is
    // reported.
    val scope = rememberCoroutineScope()
    fun dismissCalendar() {
        onDialogClosed(null)
    }
    BottomSheet(
        sheetState = scaffoldState,
        isVisible = visible,
        coroutineScope = scope,
        onDismissRequest = ::dismissCalendar,
        content = {
            if (calendar != null) {
                // Days and years missing from the CalendarModal lists are rejected through the
                // SelectableDates checks, so they cannot be chosen.
                val datePickerState = rememberDatePickerState(
                    yearRange = calendar.yearRange,
                    selectableDates = CalendarSelectableDates(calendar),
                )
                // hide() suspends until the sheet is hidden, so onDialogClosed runs only after
                // that. selectedDateMillis marks midnight UTC of the picked day, so converting it
                // at UTC returns that same day: 86400000 ms becomes 1970-01-02.
                fun launchDialogClosed() {
                    scope.launch {
                        scaffoldState.hide()
                        onDialogClosed(datePickerState.selectedDateMillis?.let { milliseconds ->
                            Instant.ofEpochMilli(milliseconds).atOffset(ZoneOffset.UTC).toLocalDate()
                        })
                    }
                }
                Content(
                    datePickerState = datePickerState,
                    onDismiss = { launchDialogClosed() },
                )
            }
        },
    )
}
@Composable
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3WindowSizeClassApi::class)
private fun Content(
    datePickerState: DatePickerState,
    onDismiss: () -> Unit = { },
) {
    // The window size class needs an activity, so without one nothing is drawn.
    val activity = LocalActivity.current?: return
    val windowWidthSizeClass = calculateWindowSizeClass(activity).widthSizeClass
    // Medium and Expanded widths get the row layout, and only Compact gets the column.
    if (windowWidthSizeClass != WindowWidthSizeClass.Compact) {
        HorizontalDatePickerContent(
            datePickerState = datePickerState,
            onDismiss = onDismiss,
        )
    } else {
        VerticalDatePickerContent(
            datePickerState = datePickerState,
            onDismiss = onDismiss,
        )
    }
}

/**
 * Stacks the picker above a full-width close button for Compact widths.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VerticalDatePickerContent(
    datePickerState: DatePickerState,
    onDismiss: () -> Unit = { },
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = SaltTheme.spacing.s),
) {
    // Title, headline and the mode toggle are turned off, leaving the calendar alone on the
    // sheet's background colour.
    DatePicker(
        state = datePickerState,
        title = null,
        headline = null,
        showModeToggle = false,
        colors = DatePickerDefaults.colors(containerColor = SaltTheme.colors.backgroundBase),
    )
    SaltButton(
        modifier = Modifier
            .padding(horizontal = SaltTheme.spacing.s)
            .fillMaxWidth()
            .align(Alignment.End),
        style = ButtonStyle.Primary,
        onClick = onDismiss,
        text = stringResource(id = R.string.common__components__bottom_sheet_date_close_label),
    )
}

/**
 * Places the picker and the close button side by side for wider windows.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HorizontalDatePickerContent(
    datePickerState: DatePickerState,
    onDismiss: () -> Unit = { },
) = Row(
    modifier = Modifier.padding(horizontal = SaltTheme.spacing.s),
) {
    // The weights 0.8 and 0.2 split the row, so the button gets one fifth of the width beside the
    // picker and sits at its bottom edge.
    DatePicker(
        modifier = Modifier.weight(0.8F),
        state = datePickerState,
        title = null,
        headline = null,
        showModeToggle = false,
        colors = DatePickerDefaults.colors(containerColor = SaltTheme.colors.backgroundBase),
    )
    SaltButton(
        modifier = Modifier
            .padding(vertical = SaltTheme.spacing.s)
            .weight(0.2F)
            .align(Alignment.Bottom),
        style = ButtonStyle.Primary,
        onClick = onDismiss,
        text = stringResource(id = R.string.common__components__bottom_sheet_date_close_label),
    )
}

/*
 * Shows refund request details in a modal bottom sheet, with a subtitle built from the request's
 * title and content delegated to navigator.RefundItemScreen. The sheet and its close callback
 * share one coroutine scope, so the hide animation and the onDismissed report run in order.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.bottomsheet.BottomSheet
import com.renmero.mobile.android.core.ui.bottomsheet.BottomSheetTitle
import com.renmero.mobile.android.lib.refund.navigation.RefundItemNavigator
import com.renmero.mobile.android.lib.refund.ui.model.RefundRequestDetailsUIModel

import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun RefundRequestBottomSheet(
	isVisible: Boolean,
	refundRequest: RefundRequestDetailsUIModel?,
	navigator: RefundItemNavigator,
	onDismissed: () -> Unit,
) {
	val scaffoldState = rememberModalBottomSheetState(true)
	// A null request gives a title with no subtitle, and the sheet body below stays empty.
	val subtitle = if (refundRequest == null) {
		null
	} else {
		stringResource(R.string.refund_request_subtitle, refundRequest.title)
	}
	val scope = rememberCoroutineScope()
	val bottomSheetTitle = BottomSheetTitle(stringResource(R.string.refund_request_title), subtitle)
	BottomSheet(
		scaffoldState,
		isVisible,
		title = bottomSheetTitle,
		coroutineScope = scope,
		onDismissRequest = { onDismissed() },
	) {
		if (refundRequest != null) {
			// isVisible is passed on so the screen sees the same visibility as the sheet.
			navigator.RefundItemScreen(isVisible, refundRequest, {
				// Hide the sheet first, then report the dismissal
				scope.launch {
					// hide() suspends until the sheet has finished hiding, so onDismissed runs
					// only after that.
					scaffoldState.hide()
					onDismissed()
				}
			}, currentComposer, 0)
		}
	}
}

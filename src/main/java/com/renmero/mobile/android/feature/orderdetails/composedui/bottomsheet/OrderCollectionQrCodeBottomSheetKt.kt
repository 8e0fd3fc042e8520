/*
 * Shows a modal bottom sheet with a QR code for an order's collection code, and a skeleton
 * placeholder until the bitmap is ready. OrderCollectionQrCodeBottomSheet gets an
 * OrderCollectionQrCodeViewModel from Hilt and collects its actions and state with lifecycle
 * awareness. While isShown is true, it sizes the code from the screen and asks the view model to
 * load it. The state's qrCodeBitmap is drawn by OrderCollectionQrCodeBottomSheetContent, and
 * dismissing the sheet calls onShownChanged(false).
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.bottomsheet

import android.graphics.Bitmap

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.bottomsheet.BottomSheet
import com.renmero.mobile.android.core.ui.bottomsheet.BottomSheetTitle
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.orderdetails.composedui.QrCodeState
import com.renmero.mobile.android.salt.components.skeleton.SaltSkeleton
import com.renmero.mobile.android.salt.theme.SaltTheme

import kotlin.math.min

/**
 * The default scaffoldState is a modal sheet state that skips the partially expanded position.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun OrderCollectionQrCodeBottomSheet(
	isShown: Boolean,
	collectionCode: String?,
	onShownChanged: (Boolean) -> Unit,
	scaffoldState: SheetState = rememberModalBottomSheetState(true),
) {
	val viewModel = hiltViewModel<OrderCollectionQrCodeViewModel>()
	val actionEvent by viewModel.actions.collectAsStateWithLifecycle()
	val uiState by viewModel.state.collectAsStateWithLifecycle()

	// The collected actions value is cast to EventState and unwrapped, and a null result skips the
	// when block entirely.
	val event = (actionEvent as EventState<*>).getContentIfNotHandled()
	if (event != null) {
		when (event) {
			is QrCodeState.QrCodeGenerationFailed -> onShownChanged(true)
		}
	}

	if (isShown) {
		val context = LocalContext.current
		// The QR code takes half of the smaller screen dimension
		val sizePx = remember(context) {
			val displayMetrics = context.resources.displayMetrics
			// Integer division of the smaller side, for example a 1080 by 2340 screen gives min
			// 1080, halved to 540 px.
			min(displayMetrics.widthPixels, displayMetrics.heightPixels) / 2
		}
		// Converts the same pixel count to dp for layout, so 540 px at density 3 becomes 180 dp.
		val size = with(LocalDensity.current) { sizePx.toDp() }
		// The pixel size, not the dp value, goes to the view model, so the generated bitmap
		// matches the footprint the placeholder reserves.
		viewModel.loadQrCode(collectionCode, sizePx)
		val bottomSheetTitle = BottomSheetTitle(stringResource(R.string.order_collection_qr_code_title))
		BottomSheet(
			scaffoldState,
			true,
			title = bottomSheetTitle,
			onDismissRequest = { onShownChanged(false) },
		) {
			OrderCollectionQrCodeBottomSheetContent(uiState.qrCodeBitmap, size)
		}
	}
}

@Composable
internal fun OrderCollectionQrCodeBottomSheetContent(bitmap: Bitmap?, size: Dp, modifier: Modifier = Modifier) {
	Box(
		modifier = modifier
			.fillMaxWidth()
			.padding(vertical = SaltTheme.spacing.medium),
		contentAlignment = Alignment.Center,
	) {
		// While qrCodeBitmap is null, a skeleton of the same size is shown in its place.
		if (bitmap != null) {
			// A null contentDescription makes accessibility services skip the image.
			Image(BitmapPainter(bitmap.asImageBitmap()), contentDescription = null)
		} else {
			SaltSkeleton(color = SaltTheme.colors.skeletonBackground) {
				// The sized Spacer gives the skeleton a square of the final QR code size, so the
				// layout does not jump when the bitmap arrives.
				Spacer(
					Modifier
						.background(SaltTheme.colors.skeletonHighlight)
						.size(size)
				)
			}
		}
	}
}

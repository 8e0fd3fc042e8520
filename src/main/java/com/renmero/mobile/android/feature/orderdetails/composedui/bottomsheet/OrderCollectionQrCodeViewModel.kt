/*
 * Holds the state for the collection QR code sheet. loadQrCode passes a collection code and pixel
 * size to the injected QrCodeDecoder on the IO dispatcher. A resulting Bitmap is stored in
 * qrCodeBitmap through updateState, and a failure posts QrCodeGenerationFailed through postAction.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.bottomsheet

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope

import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.orderdetails.composedui.model.OrderCollectionQrCodeBottomSheetUiModel
import com.renmero.mobile.android.feature.orderdetails.composedui.QrCodeState
import com.renmero.mobile.android.lib.qrcode.QrCodeDecoder

import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
internal class OrderCollectionQrCodeViewModel @javax.inject.Inject constructor(
	private val dispatchers: AppCoroutinesDispatchers,
	private val qrCodeGenerator: QrCodeDecoder,
) : BaseViewModel<OrderCollectionQrCodeBottomSheetUiModel>(OrderCollectionQrCodeBottomSheetUiModel()) {

	fun loadQrCode(collectionCode: String?, sizePx: Int) {
		// A null or empty code returns without launching anything, so the state keeps its current
		// bitmap.
		if (collectionCode.isNullOrEmpty()) {
			return
		}
		// Each call launches a new coroutine in viewModelScope, which is cancelled when the view
		// model is cleared.
		viewModelScope.launch(dispatchers.io) {
			@Suppress("UNCHECKED_CAST") (qrCodeGenerator.decode(collectionCode, sizePx) as Result<Bitmap>)
				.onSuccess { bitmap -> updateState { state -> state.copy(qrCodeBitmap = bitmap) } }
				.onFailure { postAction(QrCodeState.QrCodeGenerationFailed) }
		}
	}
}

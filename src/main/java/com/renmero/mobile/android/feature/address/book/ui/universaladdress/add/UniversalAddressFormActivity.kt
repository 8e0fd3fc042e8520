/*
 * Hosts the Compose address form and turns the view model's candidate-address results into
 * navigation to the confirmation or not-found screens. Results are collected from `onCreate` only
 * while the activity is at least started. When the confirmation screen returns an address, the
 * activity passes it back to its own caller as `RESULT_OK` and finishes. Back presses tell the
 * view model through `onFormOpened` before the activity finishes.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.add

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.renmero.mobile.android.core.common.activity.BaseActivity
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.confirmation.UniversalAddressConfirmationActivity
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.error.UniversalAddressNotFoundActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UniversalAddressFormActivity : HiltUniversalAddressFormActivity() {

    private val viewModel: AddressFormViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent {
            OspThemeContent { screenContent() }
        }
        // `mapNotNull` drops events for which `getContentIfNotHandled` returns null, so only those
        // yielding content reach `handleEvent`.
        lifecycleScope.launch {
            viewModel.addressResult
                .flowWithLifecycle(lifecycle)
                .mapNotNull { it.getContentIfNotHandled() }
                .collect { handleEvent(it) }
        }
        // The callback is enabled from creation, so every back press, including the one forwarded
        // from the screen's back button, runs this handler.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onFormOpened()
                    finish()
                }
            },
        )
    }

    // Passes the address confirmed on the confirmation screen back to the caller.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The address is relayed only when the request code matches and the intent holds a
        // `DeliveryAddress` under "_address_result"; otherwise the form stays open.
        if (requestCode == ConfirmationScreenRequest && data != null) {
            val address = data.getParcelableExtra<DeliveryAddress>("_address_result")
            if (address != null) {
                val intent = Intent().apply {
                    putExtra("_address_result", address)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    @Composable
    private fun screenContent() {
        // `remember(this)` keeps one lambda across recompositions, and routing through the
        // dispatcher sends the screen's back click to the callback registered in `onCreate`.
        val onBack = remember(this) { { onBackPressedDispatcher.onBackPressed() } }
        UniversalAddressFormScreen(onBackClick = onBack)
    }

    /**
     * Both failure cases open the same screen, differing only in the flag: not deliverable passes
     * false and not found passes true.
     */
    private fun handleEvent(event: CandidateAddressResult) {
        when (event) {
            is CandidateAddressResult.CandidateAddressFound -> UniversalAddressConfirmationActivity.start(
                candidate = event.candidate,
                activity = this,
                requestCode = ConfirmationScreenRequest,
            )

            is CandidateAddressResult.CandidateAddressNotDeliverable -> UniversalAddressNotFoundActivity.launch(
                isAddressDeliverable = false,
                activity = this,
            )

            is CandidateAddressResult.CandidateAddressNotFound -> UniversalAddressNotFoundActivity.launch(
                isAddressDeliverable = true,
                activity = this,
            )
        }
    }

    companion object Launcher {
        const val REQUEST_CODE = BaseActivity.ADD_ADDRESS_REQUEST_CODE

        /**
         * Marks the confirmation launch so `onActivityResult` can tell its result apart.
         */
        private const val ConfirmationScreenRequest = 180

        /**
         * `areaLookupId` may be null and is still written under the "areaLookupId" key.
         */
        fun createIntent(context: Context, areaLookupId: String? = null): Intent {
            return Intent(context, UniversalAddressFormActivity::class.java).putExtra("areaLookupId", areaLookupId)
        }

        /**
         * Builds the same intent as `createIntent`, but the result returns to the caller under the
         * given request code.
         */
        fun startForResult(activity: Activity, requestCode: Int, areaLookupId: String? = null) {
            val intent = Intent(activity, UniversalAddressFormActivity::class.java).putExtra("areaLookupId", areaLookupId)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}

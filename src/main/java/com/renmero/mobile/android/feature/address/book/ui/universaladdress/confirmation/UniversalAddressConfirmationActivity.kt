/*
 * Shows a confirmation screen for one address candidate received through intent extras and returns
 * a built DeliveryAddress to the calling activity as a result. The screen's title and secondary
 * button text come from the view model's candidate fields. Submitting builds the address and hands
 * it to the view model. The activity finishes only when a ReturnAddress event arrives on the view
 * model's resultFlow.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.confirmation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.renmero.mobile.android.core.common.activity.BaseActivity
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.feature.address.book.domain.model.AddressCandidate
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class UniversalAddressConfirmationActivity : HiltUniversalAddressConfirmationActivity() {

    companion object {
        val RESULT_CODE = Activity.RESULT_FIRST_USER
        fun start(candidate: AddressCandidate, activity: Activity, requestCode: Int) {
            // The candidate travels as three string-keyed extras, and the result comes back to the
            // caller's onActivityResult under the given requestCode.
            val intent = Intent(activity, UniversalAddressConfirmationActivity::class.java)
                .putExtra("candidateId", candidate.candidateId)
                .putExtra("candidateName", candidate.candidateName)
                .putExtra("candidateAdditionalInfo", candidate.candidateAdditionalInfo)

            activity.startActivityForResult(intent, requestCode)
        }
    }

    private val viewModel: ConfirmAddressViewModel by viewModels()

    override fun onCreate(bundle: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(bundle)

        setContent {
            OspThemeContent {
                UniversalAddressConfirmationScreen(
                    onBackClick = { onBackPressedDispatcher.onBackPressed() },
                    title = viewModel.candidateName,
                    secondaryButtonTitle = viewModel.candidateAdditionalInfo,
                    onSecondaryButtonClick = ::onEdit,
                    onAddAddress = ::onSubmit
                )
            }
        }

        // flowWithLifecycle collects only while the activity is at least started, and
        // getContentIfNotHandled drops events already consumed, so collecting again after a
        // restart cannot finish the activity a second time.
        lifecycleScope.launch {
            viewModel.resultFlow
                .flowWithLifecycle(lifecycle)
                .mapNotNull { it.getContentIfNotHandled() }
                .collect(::handleEvent)
        }
    }

    private fun returnAddress(address: DeliveryAddress) {
        // The caller reads the address under "_address_result", and setResult comes before finish
        // so that the result is delivered.
        Intent().apply { putExtra("_address_result", address) }
            .also {
                setResult(Activity.RESULT_OK, it)
                finish()
            }
    }

    private fun handleEvent(event: UniversalAddressConfirmationEvent) {
        when (event) {
            is UniversalAddressConfirmationEvent.ReturnAddress -> returnAddress(event.deliveryAddress)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun onEdit() {
        viewModel.onReady()
        // Going back without setResult leaves the caller with RESULT_CANCELED.
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onSubmit(fields: Map<String, String>) {
        // If the name field is absent, addressName becomes an empty string, and fullAddress always
        // repeats the candidate name.
        val address =
            DeliveryAddress(
                addressId = viewModel.candidateId,
                fullAddress = viewModel.candidateName,
                addressName = fields["address_name_field"] ?: "",
                additionalInformation = viewModel.candidateAdditionalInfo,
            )
        viewModel.submitAddress(address, viewModel.candidateName)
    }
}

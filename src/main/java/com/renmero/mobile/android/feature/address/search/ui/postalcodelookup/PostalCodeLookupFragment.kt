/*
 * Renders PostalCodeLookupScreen in a ComposeView and waits for a lookup id from it. The screen
 * reports that id through onResult, and the fragment opens UniversalAddressFormActivity through
 * universalAddressLauncher. When the form returns a DeliveryAddress, the fragment puts the address
 * into its host activity's result with RESULT_OK and finishes that activity. This hands the
 * address back to whoever started PostalCodeLookupActivity.
 */
package com.renmero.mobile.android.feature.address.search.ui.postalcodelookup

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.compose.content
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.add.UniversalAddressFormActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class PostalCodeLookupFragment : Hilt_PostalCodeLookupFragment() {

    /**
     * Set in onCreate, so it must not be used before onCreate runs.
     */
    private lateinit var universalAddressLauncher: ActivityResultLauncher<Intent>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        return content {
            FragmentContent(this@PostalCodeLookupFragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate meets the Activity Result API rule that registration happens
        // before the fragment is started. Doing it later would throw.
        universalAddressLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onAddressResult(result)
        }
    }

    /**
     * The host is finished only when all three hold: RESULT_OK, a non-null data Intent and a
     * DeliveryAddress extra. In any other case, such as the user cancelling the form, the lookup
     * screen stays open.
     */
    private fun onAddressResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                // The typed getParcelableExtra is only available from API 33
                val address = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra("_address_result", DeliveryAddress::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelableExtra<Parcelable>("_address_result") as? DeliveryAddress
                }
                if (address != null) {
                    val resultIntent = Intent().apply {
                        // The cast selects the putExtra(String, Parcelable) overload, so callers
                        // read the same "_address_result" key they would read from the form.
                        putExtra("_address_result", address as Parcelable)
                    }
                    requireActivity().setResult(Activity.RESULT_OK, resultIntent)
                    requireActivity().finish()
                }
            }
        }
    }

    @Composable
    private fun FragmentContent(fragment: PostalCodeLookupFragment) {
        // Each id reported by the screen launches the form, so two reports launch it twice.
        val onGoToUniversalAddressFormEvent = { areaLookupId: String? ->
            launchUniversalAddressForm(fragment, areaLookupId)
        }
        PostalCodeLookupScreen(onResult = onGoToUniversalAddressFormEvent)
    }

    companion object Args {
        const val ARG_FROM_MAIN_ACTIVITY = "arg_from_main_activity"

        /**
         * Bundle holding one boolean flag, false unless true is passed.
         */
        fun buildArgs(fromMainActivity: Boolean = false) = bundleOf(ARG_FROM_MAIN_ACTIVITY to fromMainActivity)

        private fun launchUniversalAddressForm(fragment: PostalCodeLookupFragment, areaLookupId: String?) {
            val intent = UniversalAddressFormActivity.Launcher.createIntent(
                fragment.requireContext(),
                areaLookupId,
            )
            // The result returns asynchronously through onAddressResult.
            fragment.universalAddressLauncher.launch(intent)
        }
    }
}

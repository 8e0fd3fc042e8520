/*
 * Hosts the add-address flow by setting an app bar whose close icon finishes the activity and
 * placing AddAddressFragment in the layout's fragment container. The address name and candidate id
 * passed to the fragment come from AddAddressViewModel, which reads them from this activity's
 * intent extras through SavedStateHandle. For that reason callers should launch it through
 * createIntent or startForResult, which both set the "_address_name" and "_candidate_id" extras
 * the view model requires.
 */
package com.renmero.mobile.android.feature.address.delivery.ui.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.fragment.app.commit
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.activity.BaseActivity
import com.renmero.mobile.android.core.ui.closeIcon
import com.renmero.mobile.android.feature.address.databinding.LinearAddressBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddAddressActivity : Hilt_AddAddressActivity() {
    /**
     * Activity-scoped, so its SavedStateHandle is seeded from this activity's intent extras and
     * the fragment's arguments are built from those values.
     */
    private val viewModel: AddAddressViewModel by viewModels()

    private lateinit var binding: LinearAddressBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = LinearAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)

        updateAppBar(
            this,
            getString(R.string.add_address_title),
            false,
            navigationIcon = {
                closeIcon(onClick = ::finish)
            },
        )
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                // Lets the fragment manager optimise the operations in this transaction together.
                setReorderingAllowed(true)
                add(
                    binding.fragmentContainer.id,
                    AddAddressFragment.newInstance(viewModel.addressName, viewModel.candidateId),
                )
            }
        }
    }

    companion object Launcher {
        fun createIntent(
            addressName: String,
            candidateId: String,
            fromActivity: Activity,
        ): Intent =
            Intent(fromActivity, AddAddressActivity::class.java)
                .putExtra("_address_name", addressName)
                .putExtra("_candidate_id", candidateId)

        /**
         * Builds the same intent as createIntent; the result is delivered to fromActivity's
         * onActivityResult under requestCode.
         */
        fun startForResult(
            addressName: String,
            candidateId: String,
            fromActivity: Activity,
            requestCode: Int,
        ) {
            fromActivity.startActivityForResult(
                Intent(fromActivity, AddAddressActivity::class.java)
                    .putExtra("_address_name", addressName)
                    .putExtra("_candidate_id", candidateId),
                requestCode,
            )
        }
    }
}

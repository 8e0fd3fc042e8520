/*
 * Picks one of two autocomplete search fragments and hosts it inside a view-binding container.
 * AddressSearchViewModel supplies a search state that chooses between the Compose
 * AutocompleteSearchFragment and AutocompleteSearchFragmentOld. The same state supplies the
 * repository type, which is handed to the chosen fragment as an argument. The toolbar home button
 * is routed to the back dispatcher.
 */
package com.renmero.mobile.android.feature.address.search.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.renmero.mobile.android.core.common.datamodel.address.AddressSource
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.address.databinding.ConstraintFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AutocompleteSearchActivity : HiltAutocompleteSearchActivity() {

    lateinit var binding: ConstraintFragmentBinding

    @Inject
    lateinit var navigator: SearchResultsAdapter

    @Inject
    lateinit var featureFlagChecker: IsFeatureEnabledUseCase

    val viewModel by viewModels<AddressSearchViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        binding = ConstraintFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs only on first creation. After recreation, the fragment manager restores the
        // fragment already in the container, and committing again would replace it with a fresh
        // one.
        if (savedInstanceState == null) {
            val fragmentManager: FragmentManager = supportFragmentManager

            fragmentManager.commit {
                setReorderingAllowed(true)

                val searchState = viewModel.createSearchState()

                // The repository type travels as its string form, under the same key that
                // createIntent uses for the AddressSource extra.
                val bundle = bundleOf("_repository_type" to searchState.repositoryType.toString())

                if (searchState.isCompose) {
                    replace(
                        binding.fragmentContainer.id,
                        AutocompleteSearchFragment::class.java,
                        bundle,
                    )
                } else {
                    replace(
                        binding.fragmentContainer.id,
                        AutocompleteSearchFragmentOld::class.java,
                        bundle,
                    )
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Goes through the dispatcher so that any registered back callbacks handle the up
            // button the same way as system back.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun createIntent(context: Context, repositoryType: AddressSource): Intent =
            Intent(context, AutocompleteSearchActivity::class.java)
                .putExtra("_repository_type", repositoryType)
    }
}

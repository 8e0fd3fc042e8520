/*
 * Hosts the slot confirmation navigation graph in one activity. createIntent packs the caller's
 * bundle into the intent extras. SlotHostViewModel reads them back from its SavedStateHandle as
 * SlotConfirmationFragmentArgs, and onCreate hands those args to the graph's start destination.
 * The toolbar's back button walks the navigation back stack and closes the activity once nothing
 * is left to pop.
 */
package com.renmero.mobile.android.feature.slotconfirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder
import com.renmero.mobile.android.core.ui.utils.WindowInsetsUtilsKt
import com.renmero.mobile.android.feature.slotconfirmation.databinding.SlotConfirmationBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.renmero.mobile.android.core.R as CoreR

@AndroidEntryPoint
class SlotHostActivity : Hilt_SlotHostActivity() {
    /**
     * No locking is used, so the binding must only be touched from the main thread; setContentView
     * in onCreate is its first use.
     */
    val binding: SlotConfirmationBinding by lazy(LazyThreadSafetyMode.NONE) { SlotConfirmationBinding.inflate(layoutInflater) }
    val viewModel: SlotHostViewModel by viewModels()

    @Inject
    lateinit var toolbarBinder: ToolbarWithActionBinder

    /**
     * The fragment under ViewIds.contentViewId must be a NavHostFragment or the cast throws, so
     * read this only after setContentView.
     */
    val navHostFragment
        get() = supportFragmentManager.findFragmentById(ViewIds.contentViewId) as NavHostFragment
    private val navController: NavController
        get() = navHostFragment.navController

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView so every inflated view picks
        // it up.
        setTheme(CoreR.style.AppTheme)
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The start destination receives the params restored from the activity's saved state
        navController.setGraph(R.xml.slot_confirmation_nav_graph, viewModel.params?.toBundle())
        setupToolbar()
        WindowInsetsUtilsKt.applyHorizontalInsetsListener(binding.root)
    }

    fun setupToolbar() {
        toolbarBinder.bindToActivity(
            activity = this,
            title = getString(CoreR.string.slot_confirmation_toolbar_title),
            showBackButton = true,
            viewRootId = null,
            onBackClick = {
                if (!navController.popBackStack()) {
                    // popBackStack returns false when there is nothing left to pop, so back then
                    // leaves the activity.
                    finish()
                }
            },
        )
    }

    companion object {

        fun createIntent(context: Context, build: Bundle): Intent =
            Intent(context, SlotHostActivity::class.java).putExtras(build)
    }
}

package com.renmero.mobile.android.lib.onboardingflow.ui

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.renmero.mobile.android.core.ui.guard.ActionGuard
import com.renmero.mobile.android.core.ui.guard.PresentationGuardViewModel
import com.renmero.mobile.android.lib.onboardingflow.domain.model.OnboardingFlowElement
import com.renmero.mobile.android.lib.onboardingflow.domain.usecase.OnboardingResultListener
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Onboarding sheets share one guard: while one is shown, a second one skips its flow element for the session,
 * builds no view and closes itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GuardedOnboardingBottomSheetDialogFragmentTest {

    /** An onboarding sheet; its view model factory hands the guard to the creation callback as Hilt does. */
    class Sheet : GuardedOnboardingBottomSheetDialogFragment() {
        override val onboardingFlowElement = OnboardingFlowElement.NotificationsIncentive
        override val guardProvider: ActionGuard get() = guard
        override fun onCreateGuardedView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = View(requireContext())
        override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                extras[HiltViewModelFactory.CREATION_CALLBACK_KEY]!!.invoke(
                    object : PresentationGuardViewModel.Factory {
                        override fun create(presentationGuard: ActionGuard) = PresentationGuardViewModel(presentationGuard)
                    },
                ) as T
        }
    }

    companion object {
        /** The guard the sheets share, new for each test. */
        var guard: ActionGuard = object : ActionGuard() {}
    }

    @Test
    fun aSecondSheetWhileOneIsShownIsSkippedAndCloses() {
        guard = object : ActionGuard() {}
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val fm = activity.supportFragmentManager
        val skipped = mutableListOf<OnboardingFlowElement>()
        fun show(tag: String) = Sheet().apply { skipOnboardingFlowElementForSession = OnboardingResultListener { skipped += it } }.show(fm, tag)

        show("first")
        fm.executePendingTransactions()
        show("second")
        fm.executePendingTransactions()

        assertNotNull(fm.findFragmentByTag("first")?.view)
        assertNull(fm.findFragmentByTag("second"))
        assertEquals(listOf(OnboardingFlowElement.NotificationsIncentive), skipped)
    }
}

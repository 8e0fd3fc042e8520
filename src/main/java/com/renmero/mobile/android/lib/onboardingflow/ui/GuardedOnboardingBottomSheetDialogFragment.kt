/*
 * Bottom sheet base class that asks a PresentationGuardViewModel, built with the subclass's
 * guardProvider in its creation extras, whether the sheet may show. The same guarded flag is read
 * in onCreate, onCreateView and onStart. A blocked sheet reports its onboardingFlowElement to
 * skipOnboardingFlowElementForSession, gets no view, and dismisses itself once started.
 */
package com.renmero.mobile.android.lib.onboardingflow.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.renmero.mobile.android.core.ui.bottomsheet.TabletSupportedBottomSheetDialogFragment
import com.renmero.mobile.android.core.ui.guard.ActionGuard
import com.renmero.mobile.android.core.ui.guard.PresentationGuardExtras
import com.renmero.mobile.android.core.ui.guard.PresentationGuardViewModel
import com.renmero.mobile.android.lib.onboardingflow.domain.model.OnboardingFlowElement
import com.renmero.mobile.android.lib.onboardingflow.domain.usecase.OnboardingResultListener

abstract class GuardedOnboardingBottomSheetDialogFragment : TabletSupportedBottomSheetDialogFragment() {

    private val owner
        get() = this

    /**
     * Kept in this fragment's own viewModelStore, so a fragment recreated after a configuration
     * change can get back the same instance. The extras, including guardProvider, are built when
     * this property is first read, which happens in onCreate.
     */
    private val viewModel by createViewModelLazy(
        PresentationGuardViewModel::class,
        { owner.viewModelStore },
        { createViewModelExtras(this) },
        { (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory }
    )

    /**
     * Must be assigned before onCreate runs on a blocked sheet, because reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var skipOnboardingFlowElementForSession: OnboardingResultListener

    abstract val onboardingFlowElement: OnboardingFlowElement

    /**
     * Read while the ViewModel extras are built, so it must be ready by the first guard check in
     * onCreate.
     */
    abstract val guardProvider: ActionGuard

    private fun isGuardPassed() = viewModel.guarded

    private companion object {
        private fun createViewModelExtras(fragment: GuardedOnboardingBottomSheetDialogFragment) =
            PresentationGuardExtras.withGuardExtras(fragment.defaultViewModelCreationExtras, fragment.guardProvider)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the guard blocks this sheet, skip its onboarding element for the current session
        if (!isGuardPassed()) {
            skipOnboardingFlowElementForSession.onResult(onboardingFlowElement)
        }
    }

    abstract fun onCreateGuardedView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    /**
     * Final so that subclasses only build content through onCreateGuardedView. A blocked sheet gets
     * a null view.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        if (isGuardPassed()) {
            onCreateGuardedView(inflater, container, savedInstanceState)
        } else {
            null
        }

    override fun onStart() {
        super.onStart()
        // A blocked sheet started with a null view, so it is closed here.
        if (!isGuardPassed()) {
            dismiss()
        }
    }
}

/*
 * Pairs a presenter with no calls of its own with a view that lists smart action types, shows a
 * title and subtitle, marks an action as selected and whether it is completed, and enables
 * continuing.
 */
package co.lorbemex.android.clean.presentation.psa

import android.os.Bundle
import co.lorbemex.android.clean.presentation.BasePresenter
import co.lorbemex.android.clean.presentation.BaseView
import co.lorbemex.android.smartaction.data.SmartActionType
import co.lorbemex.android.smartaction.ui.verification.BiometricsVerification

/**
 * Contract between the pre-session smart action screen and its presenter.
 */
interface PsaContract {

    interface Presenter : BasePresenter

    interface View : BaseView {

        fun showActions(list: List<SmartActionType>)

        fun setTitleAndSubtitle(title: String?, description: String?)

        /**
         * Takes a request key and a Bundle, the same shape as a fragment result.
         */
        fun onDialogResult(requestKey: String, bundle: Bundle)

        fun setSmartActionSelected(type: SmartActionType, completed: Boolean)

        fun setContinueEnabled(enabled: Boolean)

        fun launchVerification(verificationInteractor: BiometricsVerification,
                               smartActionType: SmartActionType, isChat: Boolean)
    }
}

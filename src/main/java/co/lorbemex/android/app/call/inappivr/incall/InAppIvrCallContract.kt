package co.lorbemex.android.app.call.inappivr.incall

import androidx.fragment.app.FragmentManager
import co.lorbemex.android.clean.presentation.BasePresenter
import co.lorbemex.android.clean.presentation.BaseView
import co.lorbemex.android.smartaction.ui.cobrowse.CoBrowseUI
import co.lorbemex.android.smartaction.ui.verification.BiometricsVerification

/**
 * Pairs the view and presenter of the in-app IVR call screen. The view methods are called back as
 * the bound call service reports state changes.
 */
class InAppIvrCallContract {
    interface View : BaseView {
        /**
         * Start biometrics verification
         *
         * @param biometricsVerification biometricsVerification instance
         */
        fun startBiometricsVerification(biometricsVerification: BiometricsVerification)

        /**
         * Load the agent avatar
         *
         * @param avatarUrl Avatar url
         */
        fun loadAgentAvatar(avatarUrl: String?)

        /**
         * @return Fragment manager instance of activity
         */
        fun getHostFragmentManager(): FragmentManager

        /**
         * Create CoBrowseUI
         *
         * @return the CoBrowseUI object
         */
        fun createCoBrowseUI(): CoBrowseUI?

        /**
         * Show the connectivity dialog
         */
        fun showConnectivityDialog()

        /**
         * Dismiss the connectivity dialog
         */
        fun dismissConnectivityDialog()

        /**
         * Show or hide the agent view
         */
        fun setAgentVisible(visible: Boolean)

        /**
         * Update menu path
         *
         * @param menuPath new menu path to set
         */
        fun setMenuPath(menuPath: String?)

        /**
         * Update agent name
         *
         * @param agentName new agent name to set
         */
        fun setAgentName(agentName: String?)

        /**
         * Show CSAT dialog and finish the activity.
         */
        fun showCsatAndFinish()

        /**
         * Finish the activity
         */
        fun finishActivity()
    }

    /**
     * Adds nothing to BasePresenter. Service binding is reached through the concrete
     * InAppIvrCallPresenter.
     */
    interface Presenter : BasePresenter
}

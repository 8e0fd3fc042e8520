/*
 * Unpacks the communication type and smart action from its arguments, creates the presenter and,
 * when an action is present, routes it at once during onCreate. Verification is turned on only for
 * chat communication. Routing goes through the parent fragment manager, so the action's screens
 * are placed next to this fragment in the host activity.
 */
package co.lorbemex.android.smartaction.ui.host

import android.os.Bundle
import android.view.MenuItem
import co.lorbemex.android.app.common.BaseFragment
import co.lorbemex.android.data.constant.CommunicationType
import co.lorbemex.android.smartaction.SmartAction
import co.lorbemex.android.smartaction.data.SmartActionType
import co.lorbemex.android.smartaction.routers.SmartActionRouter
import co.lorbemex.android.smartaction.ui.verification.BiometricsVerification

class SmartActionFragment : BaseFragment(), SmartActionContract.View {

    private var communicationType: CommunicationType? = null
    private var smartAction: SmartAction? = null

    override fun routeSmartAction(type: SmartActionType, useVerification: Boolean) {
        // A fragment that is not attached has no usable activity or parent manager, so routing
        // stops here.
        if (!isAdded) return

        //Handle Biometric actions
        activity?.let {
            val biometricsVerification = BiometricsVerification(it, this)
            // The verification wraps both the host activity and this fragment. The router receives
            // it together with the parent manager, the action type and the verification flag.
            SmartActionRouter.showSmartAction(biometricsVerification, parentFragmentManager, type, useVerification)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.also {
            communicationType = it.getSerializable("comm_type") as CommunicationType?
            smartAction = it.getSerializable("smart_action") as SmartAction?
        }

        // The presenter is not stored here.
        SmartActionPresenter(this, communicationType, smartAction)

        // Chat gives true. Any other type, or a null type, gives false.
        val useVerification = communicationType == CommunicationType.Chat
        smartAction?.also { routeSmartAction(it.type, useVerification) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // This finishes the activity directly, without popping the back stack first the way the
        // host's up navigation does.
        if (item.itemId == android.R.id.home) {
            activity?.finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        @JvmStatic
        fun newInstance(
            communicationType: CommunicationType?,
            smartAction: SmartAction?
        ) = SmartActionFragment().apply {
            // These keys match the ones onCreate reads. Null values are stored as is and read back
            // as null.
            arguments = Bundle().apply {
                putSerializable("comm_type", communicationType)
                putSerializable("smart_action", smartAction)
            }
        }
    }
}

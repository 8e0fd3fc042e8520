/*
 * Starts an in-app IVR call by joining two inputs that can arrive in either order: the IVR phone
 * number, which comes from the context, company info or the configured fallback, and the call id
 * delivered to onCallCreated. Whichever of start's lookup or onCallCreated finishes last passes
 * the guard in continueCallCreation. With no call id it records a deflected event and dials the
 * number directly. Otherwise it requests the menu id, language and custom-data token in parallel.
 * informIvrCall waits until all three are in, then informs the backend and dials. Progress is
 * shared through the flag fields below, not through return values.
 */
package co.lorbemex.android.app.call.phonenumber.callCreate

import androidx.fragment.app.FragmentActivity
import co.lorbemex.android.R
import co.lorbemex.android.UjetPayloadType
import co.lorbemex.android.UjetTokenCallback
import co.lorbemex.android.app.call.phonenumber.PhoneNumberInputContract
import co.lorbemex.android.clean.domain.EmptyUseCaseCallback
import co.lorbemex.android.clean.domain.UseCase
import co.lorbemex.android.clean.domain.UseCaseHandler
import co.lorbemex.android.clean.domain.company.usecase.GetCompany
import co.lorbemex.android.clean.domain.inappivrcall.usecase.InformInAppIvrCall
import co.lorbemex.android.clean.domain.language.usecase.ChooseLanguage
import co.lorbemex.android.clean.domain.menu.usecase.GetSelectedMenuId
import co.lorbemex.android.common.util.PhoneUtil
import co.lorbemex.android.data.UjetContext
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.internal.UjetInternal
import java.util.Date
import java.util.HashMap

/**
 * In-app IVR call create delegate
 */
internal class InAppIvrCallCreateDelegate(private val context: FragmentActivity,
                                 private val ujetContext: UjetContext,
                                 private val useCaseHandler: UseCaseHandler,
                                 private val getCompany: GetCompany,
                                 private val getSelectedMenuId: GetSelectedMenuId,
                                 private val informInAppIvrCall: InformInAppIvrCall,
                                 private val chooseLanguage: ChooseLanguage,
                                 private val view: PhoneNumberInputContract.View,
                                 private val deflectedEventId: String?) : CallCreateDelegate {
    /**
     * Each value is paired with a flag because a null callId or number can still mean "received",
     * so the flags, not the values, decide when the next step may run.
     */
    private var ivrPhoneNumber: String? = null
    private var ivrNumberResolved = false
    private var callId: String? = null
    private var callIdReceived = false
    private var selectedMenuId: Int = 0
    private var selectedMenuIdReceived = false
    private var language: String? = null
    private var customDataReady: Boolean = false
    private var customDataToken: String? = null
    private var customData: Map<String, Any>? = null

    override fun start() {
        ivrPhoneNumber = ujetContext.phoneNumber
        // An empty number counts as unresolved, so the company lookup below runs.
        ivrNumberResolved = !ivrPhoneNumber.isNullOrEmpty()
        if (ivrNumberResolved) {
            continueCallCreation()
        } else {
            // fetch a proper number from company info
            useCaseHandler.executeInBackgroundWithCallback(getCompany, GetCompany.RequestValues(false),
                object : UseCase.UseCaseCallback<GetCompany.ResponseValue> {
                    override fun onSuccess(data: GetCompany.ResponseValue) {
                        // onCallCreated may have supplied a number while this request ran, so the
                        // company number only fills an empty slot.
                        if (ivrPhoneNumber.isNullOrEmpty()) {
                            ivrPhoneNumber = data.company.phoneNumber
                        }
                        ivrNumberResolved = true
                        continueCallCreation()
                    }

                    override fun onError() {
                        if (ivrPhoneNumber.isNullOrEmpty()) {
                            // The fallback may also be empty; continueCallCreation then shows the
                            // request error instead of dialing.
                            ivrPhoneNumber = Configuration.getInstance().fallbackPhoneNumber
                        }
                        ivrNumberResolved = true
                        continueCallCreation()
                    }
                })
        }
    }

    private fun continueCallCreation() {
        // This is called from both start and onCallCreated, and only the second of the two gets
        // past this check.
        if (!callIdReceived || !ivrNumberResolved) {
            return
        }

        val phone = ivrPhoneNumber
        if (phone.isNullOrEmpty()) {
            view.showError(context.getString(R.string.ujet_error_request))
            return
        }

        // A null or empty call id means creating the call failed, but the resolved number is still
        // usable.
        if (callId.isNullOrEmpty()) {
            // Call start failed
            // Dial the IVR phone number directly
            val deflectHandler = Injection.provideDeflectedEventManager(context)
            deflectHandler.sendMessageEvent(phone, deflectedEventId)

            view.finish()
            PhoneUtil.dialPhoneNumber(context, phone)
        } else {
            // continue and complete IVR call
            useCaseHandler.executeInBackgroundWithCallback(
                getSelectedMenuId, GetSelectedMenuId.RequestValues(ujetContext.companyKey),
                object : UseCase.UseCaseCallback<GetSelectedMenuId.ResponseValue> {
                    // The menu id, the language and the custom data token are requested in
                    // parallel. Each callback calls informIvrCall, which returns early until
                    // the menu id, language and custom data are all set.
                    override fun onSuccess(data: GetSelectedMenuId.ResponseValue) {
                        selectedMenuId = data.menuId
                        selectedMenuIdReceived = true
                        informIvrCall()
                    }

                    // On this error informIvrCall is never reached, so no backend update or dial
                    // happens.
                    override fun onError() {
                        view.showError(context.getString(R.string.ujet_error_request))
                    }
                })

            // Only onSuccess is overridden here. Language is set only on success, and
            // informIvrCall keeps waiting while it is null.
            useCaseHandler.executeInBackgroundWithCallback(
                chooseLanguage, ChooseLanguage.RequestValues(),
                object : EmptyUseCaseCallback<ChooseLanguage.ResponseValue>() {
                    override fun onSuccess(data: ChooseLanguage.ResponseValue) {
                        language = data.language
                        informIvrCall()
                    }
                })

            // An empty payload is signed. Both outcomes set customDataReady, so a signing error
            // still lets the call proceed, with a null token but the context's custom data.
            UjetInternal.ujetRequestListener
                .onSignPayloadRequest(HashMap(), UjetPayloadType.CustomData,
                    object : UjetTokenCallback {
                        override fun onError() {
                            customDataReady = true
                            customDataToken = null
                            customData = ujetContext.customData?.getData()
                            informIvrCall()
                        }

                        override fun onToken(token: String?) {
                            customDataReady = true
                            customDataToken = token
                            customData = ujetContext.customData?.getData()
                            informIvrCall()
                        }
                    }
                )
        }
    }

    private fun informIvrCall() {
        val lang = language
        // The backend is informed only once the menu id, language and custom data are all ready.
        if (!selectedMenuIdReceived || !customDataReady || lang == null) {
            return
        }

        useCaseHandler.executeInBackgroundWithCallback(informInAppIvrCall,
            InformInAppIvrCall.RequestValues(callId, lang, selectedMenuId, customDataToken, customData),
            object : UseCase.UseCaseCallback<InformInAppIvrCall.ResponseValue> {
                override fun onSuccess(data: InformInAppIvrCall.ResponseValue) {
                    val deflectHandler = Injection.provideDeflectedEventManager(context)
                    // continueCallCreation already rejected an empty number, so this is expected
                    // to be set.
                    ivrPhoneNumber?.let { deflectHandler.sendMessageEvent(it, deflectedEventId) }

                    view.finish()
                    PhoneUtil.dialPhoneNumber(context, ivrPhoneNumber)
                }

                override fun onError() {
                    view.showError(context.getString(R.string.ujet_error_request))
                }
            }
        )
    }

    /**
     * This may run before or after start's number lookup finishes; the callIdReceived flag records
     * that the call id step has reported, even with a null id.
     */
    override fun onCallCreated(callId: String?, ivrPhoneNumber: String?, createdAt: Date?) {
        this.callId = callId
        this.callIdReceived = true
        // An empty number from call creation never overwrites one already resolved.
        if (!ivrPhoneNumber.isNullOrEmpty()) {
            this.ivrPhoneNumber = ivrPhoneNumber
        }
        // If the lookup is still running, its callback calls continueCallCreation instead.
        if (ivrNumberResolved) {
            continueCallCreation()
        }
    }
}

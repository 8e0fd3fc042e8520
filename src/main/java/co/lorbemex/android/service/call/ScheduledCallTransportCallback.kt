/*
 * Bridges two steps of creating a scheduled call: the signed custom data arrives first, and the
 * language is chosen second. The request functor is built with everything except the language. It
 * is then handed, together with the factory, to LanguageCodeCallback, which receives the chosen
 * language.
 */
package co.lorbemex.android.service.call

import co.lorbemex.android.app.call.phonenumber.callCreate.ScheduledCallCreateCallback
import co.lorbemex.android.clean.domain.language.usecase.ChooseLanguage
import co.lorbemex.android.modulemanager.entrypoints.call.CallTransportFactory
import co.lorbemex.android.service.common.CustomDataCallback
import co.lorbemex.android.smartaction.manager.SmartActionManager
import java.util.Date

/**
 * Once the signed custom data (or null) is known, chooses the language and sends the
 * scheduled-call create request in it.
 */
internal class ScheduledCallTransportCallback(
    private val factory: CallFactory,
    private val menuId: Int,
    private val phoneNumber: String,
    private val recordingPermission: String,
    private val scheduledAt: Date,
    private val transportFactory: CallTransportFactory,
    private val callback: ScheduledCallCreateCallback,
) : CustomDataCallback {

    override fun onCustomData(signedCustomData: String?) {
        // Verification is read when the custom data arrives, not when this callback was made, so a
        // change in between is picked up.
        val functor = ScheduledCallRequestFunctor(
            menuId, transportFactory, scheduledAt, factory, SmartActionManager.isVerificationEnabled(),
            phoneNumber, recordingPermission, signedCustomData, callback
        )
        // Unlike the instant call, which takes the language the factory already holds, this runs
        // the ChooseLanguage use case on the main thread first.
        factory.useCaseHandler.executeOnMainThread(
            factory.chooseLanguage, ChooseLanguage.RequestValues(), LanguageCodeCallback(factory, functor)
        )
    }
}

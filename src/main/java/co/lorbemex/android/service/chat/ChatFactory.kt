/*
 * Creates a chat session on the server. `startChat` checks whether the device can verify the user
 * and builds a functor that posts the creation request. It runs that functor once a language code
 * is known: the cached `languageCode`, else the result of the `ChooseLanguage` use case run in the
 * background, else English if that use case fails. The request carries the menu, the language, and
 * the ticket id, greeting override and custom data from `UjetContext`. A 200 reply with a body is
 * stored in `LocalRepository` before `Callback.onChatCreated` runs; any other outcome goes to
 * `onError`.
 */
package co.lorbemex.android.service.chat

import android.content.Context
import co.lorbemex.android.api.ApiManager
import co.lorbemex.android.api.constant.HttpMethod
import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.api.request.ChatCreateRequest
import co.lorbemex.android.clean.domain.UseCase
import co.lorbemex.android.clean.domain.UseCaseHandler
import co.lorbemex.android.clean.domain.language.usecase.ChooseLanguage
import co.lorbemex.android.common.util.Functor
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.UjetContext
import co.lorbemex.android.data.model.Chat
import co.lorbemex.android.modulemanager.entrypoints.cobrowse.Cobrowse
import co.lorbemex.android.service.common.CustomDataDelegate
import co.lorbemex.android.smartaction.data.VerificationType
import co.lorbemex.android.smartaction.manager.VerificationManager
import java.net.HttpURLConnection
import java.util.Locale

internal class ChatFactory(@JvmField val context: Context,
                  @JvmField val ujetContext: UjetContext,
                  @JvmField val apiManager: ApiManager,
                  @JvmField val chooseLanguage: ChooseLanguage,
                  @JvmField val useCaseHandler: UseCaseHandler,
                  @JvmField val localRepository: LocalRepository,
                  @JvmField val customDataDelegate: CustomDataDelegate?) {
    /**
     * Null means no language has been resolved yet; once set, later `startChat` calls skip the use
     * case.
     */
    @JvmField
    var languageCode: String? = null

    fun startChat(menuId: Int, identity: String?, callback: Callback) {
        val verificationManager = VerificationManager(context)
        // Biometrics are checked first, so a device with both options gets BIOMETRICS; only
        // whether the result is NONE reaches the request, as the verifiable flag.
        val verificationType = when {
            verificationManager.isBiometricAvailable() -> VerificationType.BIOMETRICS
            verificationManager.createDeviceCredentialIntent() != null -> VerificationType.KEYGUARD
            else -> VerificationType.NONE
        }

        // The functor is built before the language is known and receives it later through `apply`.
        val functor = createChat(menuId, verificationType != VerificationType.NONE, Cobrowse.isEnabled(), this, identity, callback)
        val code = languageCode
        if (code != null) {
            // With a cached code, the request is sent straight from this call without running the
            // use case.
            functor.apply(code)
            return
        }

        useCaseHandler.executeInBackgroundWithCallback(chooseLanguage, ChooseLanguage.RequestValues(),
                object : UseCase.UseCaseCallback<ChooseLanguage.ResponseValue> {
                    override fun onSuccess(response: ChooseLanguage.ResponseValue) {
                        val language = response.language
                        // The code is cached before `apply`, so a later `startChat` reuses it.
                        languageCode = language
                        functor.apply(language)
                    }

                    override fun onError() {
                        // The English fallback is cached too, so later calls never retry the use
                        // case after one error.
                        languageCode = Locale.ENGLISH.language
                        functor.apply(Locale.ENGLISH.language)
                    }
                })
    }

    /**
     * `onError` gets the HTTP status and server message, or 0 and null when the request itself
     * failed.
     */
    interface Callback {
        fun onChatCreated(chat: Chat)
        fun onError(code: Int, message: String?)
        fun onErrorCode(code: Int)
    }

    companion object {
        private fun createChat(
            menuId: Int,
            verifiable: Boolean,
            cobrowsable: Boolean,
            factory: ChatFactory,
            identity: String?,
            callback: ChatFactory.Callback
        ): Functor<String, Void?> {

            // The functor always yields null; the created chat reaches the caller only through
            // `Callback`.
            return Functor { language ->
                val ticketId: String? = factory.ujetContext.ticketId
                // Reads the nested `external_chat_transfer` then `greeting_override` entries; any
                // missing level gives a null greeting.
                val transferGreeting = factory.ujetContext.customData?.getData()
                    ?.get("external_chat_transfer")
                    ?.get("greeting_override")?.toString()

                // The whole custom data map is sent unsigned, including the transfer entry read
                // above.
                val jsonElementDataMap = factory.ujetContext.customData?.getData()

                val request = ChatCreateRequest()
                request.setVerifiable(verifiable)
                request.setCobrowsable(cobrowsable)
                val chat = ChatCreateRequest.Chat()
                chat.menuId = menuId
                chat.language = language
                chat.ticketId = ticketId
                chat.greeting = transferGreeting
                // The identity is sent as signed custom data and may be null.
                chat.customData.signedCustomData = identity
                chat.customData.unsignedCustomData = jsonElementDataMap
                request.setChat(chat)

                val callbackResponse: ApiCallback<Chat> = object : ApiCallback<Chat> {
                    override fun onSuccess(httpRequest: HttpRequest, response: ApiResponse<Chat>) {
                        val chat1 = response.data
                        // A 200 status and a non-null body are both required; otherwise the status
                        // and message go to `onError`.
                        if (response.statusCode == HttpURLConnection.HTTP_OK && chat1 != null) {
                            // The provider type is compared, but the result is not used
                            chat1.providerType == "nexmo_conversations"
                            // Missing post-session flags are stored as false rather than left
                            // unset.
                            factory.localRepository.getRateRepository().setPostSessionRequired(chat1.postSessionRequired ?: false)
                            factory.localRepository.getRateRepository().setOptInRequired(chat1.postSessionOptInRequired ?: false)
                            // The chat is saved before `onChatCreated`, so the callback can read
                            // it back from the repository.
                            factory.localRepository.setChat(chat1)
                            callback.onChatCreated(chat1)
                        } else {
                            callback.onError(response.statusCode, response.errorMessage)
                        }
                    }

                    override fun onFailure(httpRequest: HttpRequest, e: Throwable) {
                        // A status of 0 marks a transport failure, since real HTTP replies go
                        // through `onSuccess` with their own status.
                        callback.onError(0, null)
                    }
                }

                val builder = HttpRequest.Builder(
                    factory.apiManager.baseUrl,
                    "chats", HttpMethod.Post
                )
                builder.setJsonBody(factory.apiManager.serializer.serialize(request))
                builder.addHeader("Content-Type", "application/json; charset=UTF-8")
                val httpRequest = builder.build()

                factory.apiManager.runner.execute(httpRequest, Chat::class.java, callbackResponse)
                null
            }
        }
    }
}

/*
 * Obtains and stores an authentication token: authenticate() issues a numbered request, asks the
 * host app to sign a payload holding the user name, then posts the signed JWT with device and
 * module details to the auth/token endpoint. Request ids guard every stage: latestRequestId grows
 * with each new request, lastHandledRequestId records the highest one finished, and callbacks
 * carrying an id below the latest are dropped, so only the newest attempt reaches the listeners.
 * Responses are moved onto the main looper before handling. The token and log proxy settings are
 * written under the write lock and persisted to shared preferences, and init reloads them on
 * construction. An attempt that carried an in-app IVR nonce and failed is retried with the nonce
 * and call id cleared.
 */
package co.lorbemex.android.api.lib

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Base64
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import co.lorbemex.android.UjetPayloadType
import co.lorbemex.android.UjetTokenCallback
import co.lorbemex.android.api.constant.HttpMethod
import co.lorbemex.android.api.lib.exception.AuthorizationException
import co.lorbemex.android.api.lib.exception.JwtSigningException
import co.lorbemex.android.api.response.MessageResponse
import co.lorbemex.android.clean.data.auth.AuthTokenResponse
import co.lorbemex.android.clean.domain.UseCase
import co.lorbemex.android.clean.domain.UseCaseHandler
import co.lorbemex.android.clean.domain.device.usecase.GetPhoneNumber
import co.lorbemex.android.clean.domain.enduser.usecase.SaveEndUser
import co.lorbemex.android.clean.entity.auth.AuthTokenRequestPayload
import co.lorbemex.android.clean.entity.enduser.EndUser
import co.lorbemex.android.clean.util.AppExecutors
import co.lorbemex.android.common.util.JwtUtil
import co.lorbemex.android.commons.libs.uson.Serializer
import co.lorbemex.android.commons.libs.uson.Uson
import co.lorbemex.android.commons.util.IOUtil
import co.lorbemex.android.commons.util.MainLooper
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.internal.UjetInternal
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.modulemanager.EntryPointFactory
import co.lorbemex.android.modulemanager.common.UjetModule
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.locks.ReentrantReadWriteLock
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Authenticator constructor(
    private val configuration: Configuration,
    context: Context,
    private val appExecutors: AppExecutors,
    serializer: Uson,
    private val useCaseHandler: UseCaseHandler,
    private val saveEndUserUseCase: SaveEndUser,
    private val getPhoneNumberUseCase: GetPhoneNumber
) {
    /**
     * The injected serializer parses network responses and JWT payloads, while the separate uson
     * instance handles the stored token.
     */
    private val serializer: Serializer = serializer
    /**
     * Private store for the device UUID, the generated user name, the serialized auth token and
     * the log proxy settings; it is assigned in init.
     */
    private val preferences: SharedPreferences
    private val localBroadcastManager: LocalBroadcastManager

    // (de)serializes the stored auth token
    private val uson: Uson = Uson()
    /**
     * The write lock is held around the token changes in invalidateAuthToken and
     * handleAuthTokenResponse, together with their preference writes, so the field and its stored
     * copy change as one step.
     */
    val lock = ReentrantReadWriteLock()

    // callbacks for the request of the latest authentication
    val listeners = ArrayList<OnAuthenticationListener>()

    /**
     * A request is pending while the handled id lags the latest, e.g. latest 3 and handled 2;
     * completion through success, failure or signing error raises the handled id.
     */
    private var latestRequestId = 0
    private var lastHandledRequestId = 0

    // call id sent along with the in-app IVR nonce
    var callId = 0

    // nonce of an in-app IVR request
    var nonce: String? = null

    // the latest authentication token and related log proxy configuration
    // synchronized with ReadWriteLock
    var authToken: AuthToken?
    var logProxyUrl: String?
    var logProxyAuthToken: String?

    @Synchronized
    fun authenticate() {
        // This runs under the instance monitor, so the pending check and the id increment are
        // atomic; a second call while request 3 is outstanding returns without creating request 4.
        if (hasPendingRequest()) {
            // ignore redundant authentication request
            return
        }

        val requestId = ++latestRequestId
        // Signing starts on the main thread executor; the captured id lets each later stage detect
        // whether a newer request has superseded this one.
        appExecutors.mainThreadExecutor.execute { signPayload(this, requestId) }

        // This only logs; the body includes the nonce whenever it is non-null, regardless of
        // callId.
        if (TextUtils.isEmpty(nonce) || callId == 0) {
            Logger.debug("Begin to authenticate")
        } else {
            Logger.debug("Begin to authenticate with call id: %d, nonce: %s",
                callId,
                nonce)
        }
    }

    /**
     * Sends the token request for a signed JWT. It is called from handleJwt after the phone
     * lookup, and again from handleResponse for the nonce retry, which reuses the same request id.
     */
    fun requestAuthToken(requestId: Int, authToken: String, user: EndUser, phoneNumber: String?) {
        // Only this comparison is synchronized; if request 5 exists, a call for id 4 returns
        // without any network traffic.
        if (synchronized(this) { requestId < latestRequestId }) {
            // ignore the request of a stale authentication request
            return
        }

        val companyKey = configuration.companyKey
        val pushToken = UjetInternal.ujetRequestListener.onRequestPushToken()
        val deviceUuid = this.deviceUuid
        val packageName = Configuration.getInstance().packageName
        // Call id and nonce are read once into locals, so the body is built from these snapshots.
        val callId = this.callId
        val nonce = this.nonce

        // collect module names
        val installedModules = JSONArray()
        // Every module entry point found is reported by name in the device's modules array.
        for (uModule in EntryPointFactory.provideEntryPoints(UjetModule::class.java)) {
            installedModules.put(uModule.moduleName)
        }

        var rawBody: String? = null
        // If building the JSON throws, rawBody stays null and the request is still built and sent
        // with that body.
        try {
            val jsonObject = JSONObject()
                .put("end_user", JSONObject()
                    .put("company_id", companyKey)
                    .put("token", authToken)
                    .put("device", JSONObject()
                        .put("device_type", "android")
                        .put("device_token", pushToken)
                        .put("device_uuid", deviceUuid)
                        .put("app_identifier", packageName)
                        .putOpt("phone_number", phoneNumber)
                        .put("modules", installedModules)
                    )
                )
            // call_id is sent only together with a non-null nonce.
            if (nonce != null) {
                // add the nonce to avoid an InAppIvr request replay
                jsonObject.putOpt("nonce", nonce)
                    .putOpt("call_id", callId)
            }

            rawBody = jsonObject.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val builder = HttpRequest.Builder(configuration.endpointUrl, "auth/token", HttpMethod.Post)
            .addHeader("Ujet-Sdk-Version", "2.15.2")
        builder.setJsonBody(rawBody)
        builder.addHeader("Content-Type", "application/json; charset=UTF-8")
        val request = builder.build()
        // Network failures and unreadable bodies report failure for this request id; readable
        // bodies are handed to handleResponse.
        appExecutors.backgroundExecutor.execute(HttpProcessor(request, true, object : HttpCallback {
            override fun onFailure(request: HttpRequest, e: IOException) {
                onAuthenticationFailed(requestId, e)

                Logger.debug(e, "Failed to authenticate")
            }

            override fun onResponse(request: HttpRequest, response: HttpResponse) {
                val statusCode = response.statusCode
                val responseString = IOUtil.readString(response.body)
                // A null body is treated as an I/O failure instead of being passed on.
                if (responseString == null) {
                    onAuthenticationFailed(requestId, IOException("Failed to read auth token response"))
                    return
                }

                // make a response handling place in a main thread to synchronize to other callbacks such as
                // auth token request and authentication request from events
                MainLooper.post(Runnable { handleResponse(this@Authenticator, requestId, statusCode, responseString, user, authToken, phoneNumber) })
            }
        }))
    }

    /**
     * A random UUID is created on first read and persisted, so later reads return the same value
     * while the stored entry remains.
     */
    val deviceUuid: String
        get() {
            var deviceUuid = preferences.getString("uuid", null)
            if (deviceUuid == null) {
                // generate and save a new UUID
                deviceUuid = UUID.randomUUID().toString()
                preferences.edit().putString("uuid", deviceUuid).apply()
            }
            return deviceUuid
        }

    /**
     * The default display name is built once from the current local time, e.g. "Mobile User -
     * 03/14 09:05", and reused after that.
     */
    fun getOrCreateUserName(): String {
        var userName = preferences.getString("user_name", null)
        if (userName == null) {
            val dateFormat: DateFormat = SimpleDateFormat("MM/dd HH:mm", Locale.US)
            dateFormat.timeZone = TimeZone.getDefault()
            userName = String.format("Mobile User - %s", dateFormat.format(Date()))
            preferences.edit().putString("user_name", userName).apply()
        }
        return userName
    }

    /**
     * Clears the in-memory and stored token plus the log proxy settings, then resets the IVR call
     * id and nonce so the next request goes without them. Request ids are untouched, so a request
     * already pending still counts as pending.
     */
    fun invalidateAuthToken() {
        // invalidate auth token
        lock.writeLock().lock()
        try {
            authToken = null
            preferences.edit()
                ?.remove("auth_token")
                ?.remove("log_proxy_url")
                ?.remove("log_proxy_auth_token")
                ?.apply()
        } finally {
            lock.writeLock().unlock()
        }

        // reset call id and nonce
        synchronized(this) {
            callId = 0
            nonce = null
        }

        Logger.debug("Invalidated auth token")
    }

    /**
     * True while the newest issued id has not been handled yet, e.g. latest 2 and handled 1.
     */
    @Synchronized
    fun hasPendingRequest(): Boolean {
        return lastHandledRequestId < latestRequestId
    }

    /**
     * Failure goes through the main thread executor, so the id bookkeeping and the listener calls
     * stay on the same thread as notifyTokenReceived.
     */
    fun onAuthenticationFailed(requestId: Int, e: Throwable) {
        appExecutors.mainThreadExecutor.execute { notifyFailure(this, requestId, e) }
    }

    /**
     * Copies the end user id and subdomain from the payload into the logger, then notifies on the
     * main thread. A token without a payload returns early, so listeners are not called and the
     * request is not marked handled.
     */
    fun onAuthTokenReceived(requestId: Int, authToken: AuthToken) {
        val payload = authToken.payload
        // guard against a missing payload
        if (payload == null) {
            return
        }

        // attach end user identifier to logs
        val endUserId = payload.endUserId ?: 0
        if (endUserId != 0) {
            val logger = Logger.ujetLogger
            logger?.endUserId = if (endUserId == 0) null else endUserId.toString()
        }

        // attach a subdomain to logs
        val domain = payload.subdomain
        if (domain != null) {
            val logger = Logger.ujetLogger
            if (logger != null) {
                logger.subdomain = domain
            }
        }

        appExecutors.mainThreadExecutor.execute { notifyTokenReceived(this, requestId, authToken) }
    }

    /**
     * Accepts a response only when its JWT passes JwtUtil.isValid and its second dot-separated
     * segment decodes from URL-safe Base64 into an AuthTokenPayload. It then stores and persists
     * the token and log proxy settings and returns true. Empty, rejected or unparseable tokens
     * return false and leave the stored token as it was.
     */
    fun handleAuthTokenResponse(response: AuthTokenResponse?): Boolean {
        val jwt = response?.authToken
        if (jwt == null || jwt.length == 0) {
            return false
        }

        // validate the auth token and create a new one if it is valid
        if (JwtUtil.isValid(jwt)) {
            // For a token "a.b.c", tokens[1] is "b", the payload segment.
            val tokens = jwt.split("\\.".toRegex()).toTypedArray()
            val payloadJson: String? = try {
                val bytes: ByteArray? = Base64.decode(tokens[1], Base64.URL_SAFE)
                if (bytes != null) String(bytes, charset("UTF-8")) else null
            } catch (e: UnsupportedEncodingException) {
                null
            }
            val payloadMessage = serializer.deserialize(
                payloadJson,
                AuthTokenPayload::class.java
            )
            if (payloadMessage == null) {
                return false
            }

            lock.writeLock().lock()
            try {
                authToken = AuthToken(jwt, payloadMessage)
                val newLogProxyUrl = response?.logProxyUrl
                val newLogProxyAuthToken = response?.logProxyAuthToken
                // Both proxy values must be present; otherwise logging is disabled, and the
                // previously held proxy values are the ones persisted below.
                if (newLogProxyUrl != null && newLogProxyAuthToken != null) {
                    // update the key from log proxy so logger can flush
                    // buffered logs in storage with new key and secret
                    setLogProxy(newLogProxyUrl, newLogProxyAuthToken)
                } else {
                    Logger.ujetLogger?.enabled = false
                }

                // save the auth token and its related log proxy configuration
                preferences.edit()
                    ?.putString("auth_token", uson.serialize(authToken))
                    ?.putString("log_proxy_url", logProxyUrl)
                    ?.putString("log_proxy_auth_token", logProxyAuthToken)
                    ?.apply()
            } finally {
                lock.writeLock().unlock()
            }
            return true
        }
        return false
    }

    /**
     * Gives the new URL and token to the logger as proxy key and secret and flushes its buffered
     * logs, then records them for persistence; the fields are updated even when no logger exists.
     */
    fun setLogProxy(url: String, authToken: String) {
        // update the key from log proxy so logger can flush
        // buffered logs in storage with new key and secret
        val logger = Logger.ujetLogger
        if (logger != null) {
            logger.proxyKey = url
            logger.proxySecret = authToken
            logger.flushLogs()
        }
        logProxyUrl = url
        logProxyAuthToken = authToken
    }

    /**
     * Listeners hear only the outcome of the newest request; superseded requests finish silently.
     */
    interface OnAuthenticationListener {
        fun onTokenReceived(token: AuthToken?)
        fun onFailure(e: Throwable)
    }

    companion object {
        var instance: Authenticator? = null

        /**
         * Asks the host app's request listener to sign a payload containing the user name. A
         * signed token continues in handleJwt. A signing error marks the request handled and sends
         * the close broadcast locally, without notifying listeners.
         */
        fun signPayload(authenticator: Authenticator, requestId: Int) {
            val payload: HashMap<String, Any> = HashMap()
            payload.put("name", authenticator.getOrCreateUserName())

            UjetInternal.ujetRequestListener.onSignPayloadRequest(payload, UjetPayloadType.AuthToken, object: UjetTokenCallback {
                override fun onError() {
                    authenticator.lastHandledRequestId = Math.max(authenticator.lastHandledRequestId, requestId)
                    authenticator.localBroadcastManager.sendBroadcast(Intent("co.lorbemex.broadcast.close_sdk"))
                }

                override fun onToken(s: String?) {
                    handleJwt(authenticator, requestId, s)
                }

            })
        }

        /**
         * Taking the max keeps lastHandledRequestId from moving backwards when an older request
         * finishes late. Listeners are called only once the latest id is reached, so finishing 2
         * while 3 is outstanding updates the counter but stays silent.
         */
        private fun notifyFailure(authenticator: Authenticator, requestId: Int, e: Throwable) {
            authenticator.lastHandledRequestId = Math.max(authenticator.lastHandledRequestId, requestId)
            if (authenticator.lastHandledRequestId >= authenticator.latestRequestId) {
                for (callback in authenticator.listeners) {
                    callback.onFailure(e)
                }
            }
        }

        /**
         * Same catch-up rule as notifyFailure, applied to a successful token.
         */
        private fun notifyTokenReceived(authenticator: Authenticator, requestId: Int, authToken: AuthToken) {
            authenticator.lastHandledRequestId = Math.max(authenticator.lastHandledRequestId, requestId)
            if (authenticator.lastHandledRequestId >= authenticator.latestRequestId) {
                for (callback in authenticator.listeners) {
                    callback.onTokenReceived(authToken)
                }
            }
        }

        /**
         * Runs on the main looper. Statuses below 400 go through handleAuthTokenResponse; others
         * disable logging and extract the server message. Success saves the user with the id from
         * the new token and notifies; otherwise a nonce retry or a typed failure follows.
         */
        private fun handleResponse(authenticator: Authenticator, requestId: Int, statusCode: Int, responseString: String, user: EndUser, authToken: String, phoneNumber: String?) {
            if (synchronized(authenticator) { requestId < authenticator.latestRequestId }) {
                // ignore the response of a stale authentication request
                return
            }

            val authenticated: Boolean
            var errorReason: String? = null
            if (statusCode < 400) {
                authenticated = authenticator.handleAuthTokenResponse(authenticator.serializer.deserialize(
                    responseString,
                    AuthTokenResponse::class.java))
            } else {
                // Disable logger because auth token response is unhealthy
                val logger = Logger.ujetLogger
                logger?.enabled = false

                // Get an error reason
                val messageResponse = authenticator.serializer.deserialize(responseString, MessageResponse::class.java)
                errorReason = messageResponse?.message ?: "unknown reason"

                Logger.warning("Failed to authenticate by %s", errorReason)
                authenticated = false
            }

            // This is read after the handling above, so on success it is the token just stored.
            val token = authenticator.authToken

            // Successfully authenticate with a new valid auth token
            if (authenticated && token != null) {
                val payload = token.payload
                // A missing payload or id gives 0 for the saved user.
                val endUserId = payload?.endUserId ?: 0

                // Save the end user with the id from the new auth token
                val refreshedUser = EndUser(endUserId, user.identifier, user.name, user.email, user.phoneNumber)
                authenticator.useCaseHandler
                    .executeInBackground(
                        authenticator.saveEndUserUseCase,
                        SaveEndUser.RequestValues(refreshedUser))

                authenticator.onAuthTokenReceived(requestId, token)
                Logger.debug("Authenticated")
                return
            }

            // Retry without the nonce, which may have expired

            val nonce = authenticator.nonce
            // Clearing the nonce before retrying means a second failure falls through to the error
            // branches instead of retrying again.
            if (nonce != null && nonce.length != 0) {
                authenticator.callId = 0
                authenticator.nonce = null
                authenticator.requestAuthToken(requestId, authToken, user, phoneNumber)
                Logger.debug("Failed to authenticate may be caused by InAppIvr nonce expiration")
            } else if (errorReason != null && errorReason.contains("token is invalid")) {
                // A server message containing "token is invalid" is reported as a signing problem.
                // Any other failure becomes an AuthorizationException, including a null reason
                // from a status below 400 whose token failed validation.
                authenticator.onAuthenticationFailed(requestId, JwtSigningException(errorReason))
            } else {
                // Error caused by an invalid credential
                authenticator.onAuthenticationFailed(requestId, AuthorizationException(errorReason))
            }
        }

        /**
         * Validates the host-signed JWT and decodes its payload into name, identifier, email and
         * phone. It saves that end user in the background, then looks up the device phone number
         * and sends the token request whether or not the lookup succeeds.
         */
        private fun handleJwt(authenticator: Authenticator, requestId: Int, jwt: String?) {
            if (synchronized(authenticator) { requestId < authenticator.latestRequestId }) {
                // ignore the response of a stale authentication request
                return
            }

            // validate jwt signed with the secret
            if (jwt == null || jwt.length == 0 || !JwtUtil.isValid(jwt)) {
                // Null, empty and rejected tokens fail with the same signing exception as a
                // missing payload.
                Logger.warning("JWT of auth token is invalid")
                authenticator.onAuthenticationFailed(requestId,
                    JwtSigningException("JWT doesn't have a payload"))
                return
            }
            val tokens = jwt.split("\\.".toRegex()).toTypedArray()
            val payloadJson: String? = try {
                val bytes: ByteArray? = Base64.decode(tokens[1], Base64.URL_SAFE)
                if (bytes != null) String(bytes, charset("UTF-8")) else null
            } catch (e: UnsupportedEncodingException) {
                null
            }
            val payloadMessage = authenticator.serializer.deserialize(payloadJson, AuthTokenRequestPayload::class.java)
            if (payloadMessage == null) {
                Logger.warning("Auth token request payload doesn't exist")
                authenticator.onAuthenticationFailed(requestId,
                    JwtSigningException("JWT doesn't have a payload"))
                return
            }

            var name = payloadMessage.name
            // A payload without a name falls back to the generated user name.
            if (name == null) {
                name = authenticator.getOrCreateUserName()
            }
            val endUser = EndUser(payloadMessage.identifier, name, payloadMessage.email, payloadMessage.phoneNumber)

            authenticator.useCaseHandler.executeInBackground(
                authenticator.saveEndUserUseCase,
                SaveEndUser.RequestValues(endUser))
            // For a user without an identifier, the stored generated name is removed, so the next
            // getOrCreateUserName call makes a fresh one; the name already placed in endUser is
            // kept.
            if (TextUtils.isEmpty(endUser.identifier)) {
                authenticator.preferences.edit().remove("user_name").apply()
            }

            authenticator.useCaseHandler.execute(
                authenticator.getPhoneNumberUseCase,
                GetPhoneNumber.RequestValues(),
                object : UseCase.UseCaseCallback<GetPhoneNumber.ResponseValue> {
                    override fun onSuccess(response: GetPhoneNumber.ResponseValue) {
                        // The phone number is sent in its display form.
                        val phoneNumberValue = response.phoneNumber.toDisplayString()

                        authenticator.requestAuthToken(requestId, jwt, endUser, phoneNumberValue)
                    }

                    override fun onError() {
                        authenticator.requestAuthToken(requestId, jwt, endUser, null)
                    }
                })
        }
    }

    /**
     * Restores the persisted token and log proxy settings, so a token from an earlier session is
     * available at once; absent proxy keys leave those fields null.
     */
    init {
        preferences = context.getSharedPreferences("co.lorbemex.android.data.auth", Context.MODE_PRIVATE)
        localBroadcastManager = LocalBroadcastManager.getInstance(context)

        authToken = uson.deserialize(
            preferences.getString("auth_token", null),
            AuthToken::class.java
        )

        logProxyUrl = preferences.getString("log_proxy_url", null)
        logProxyAuthToken = preferences.getString("log_proxy_auth_token", null)
    }
}

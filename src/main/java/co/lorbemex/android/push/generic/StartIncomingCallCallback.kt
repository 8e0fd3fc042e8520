/*
 * StartIncomingCallCallback handles the response to a request for one call, identified by callId.
 * If the server returns that call and it is still in progress, it records the call's VoIP provider
 * in the local repository and opens UjetIncomingCallActivity with the call id. On Android Q and
 * later it first shows an incoming-call notification when the app is in the background. A non-200
 * status or empty data is ignored, and a failed request only logs a warning.
 */
package co.lorbemex.android.push.generic

import android.content.Context
import android.content.Intent
import android.os.Build
import co.lorbemex.android.activity.incomingcall.IncomingCallNotificationManager
import co.lorbemex.android.activity.incomingcall.UjetIncomingCallActivity
import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.common.util.ApplicationUtil
import co.lorbemex.android.data.model.Call
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.libs.logger.Logger
import java.net.HttpURLConnection

internal class StartIncomingCallCallback(
    private val callId: Int,
    private val context: Context,
    private val notificationManager: IncomingCallNotificationManager
) : ApiCallback<Call?> {

    override fun onResponse(
        request: HttpRequest,
        response: ApiResponse<Call?>
    ) {
        val call = response.data as Call?
        if (response.statusCode == HttpURLConnection.HTTP_OK && call != null) {
            // The call must match the requested id and still be in progress. A call that has ended
            // or was answered elsewhere is only logged.
            if (call.id == callId && call.callStatus?.isInProgress == true) {
                Logger.info("Start UjetIncomingCallActivity for call %d", call.id)
                // This branch applies from Android Q on, and only while the app is not in the
                // foreground. Then the notification is posted before the activity start is
                // attempted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    && !ApplicationUtil.isAppInForeground(context)
                ) {
                    // With no agent or no display name, the notification gets an empty string.
                    val displayName = call.agent?.displayName ?: ""
                    notificationManager.showIncomingCallNotification(
                        displayName,
                        call.id
                    )
                }
                // The provider is saved before the activity starts, so the screen can read the
                // preference once it opens.
                Injection.provideLocalRepository(context)
                    .setPreferredVoipProvider(call.voipProvider)

                val intent = Intent(context, UjetIncomingCallActivity::class.java)
                // NEW_TASK is needed because the context may not be an Activity. REORDER_TO_FRONT
                // brings an existing instance forward instead of stacking a second one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                intent.putExtra("call_id", call.id)
                context.startActivity(intent)
            } else {
                // The status name may be null when the call has no status.
                Logger.info("Call %d was already %s", call.id, call.callStatus?.name)
            }
        }
    }

    override fun onFailure(request: HttpRequest, e: Throwable) {
        Logger.warning("Can't get call $callId")
    }
}

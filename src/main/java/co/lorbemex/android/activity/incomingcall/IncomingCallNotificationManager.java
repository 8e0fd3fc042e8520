/*
 * Shows a high-priority notification for an incoming scheduled call, with accept and decline
 * buttons and a full-screen intent, all opening UjetIncomingCallActivity.
 * showIncomingCallNotification stores the call ID in callId first, because createCallIntent and
 * the timeout task read that field. It also starts a one-minute timer. When the timer fires, the
 * notification is cancelled, and if UjetCallService is not running the call is reported to the
 * server as failed with EndUserRejected. The locally stored call is then cleared and
 * IncomingCallCanceled is set, whatever the server answers.
 */
package co.lorbemex.android.activity.incomingcall;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import co.lorbemex.android.R;
import co.lorbemex.android.api.ApiManager;
import co.lorbemex.android.api.lib.ApiCallback;
import co.lorbemex.android.api.lib.ApiResponse;
import co.lorbemex.android.api.lib.HttpRequest;
import co.lorbemex.android.api.request.CallUpdateRequest;
import co.lorbemex.android.app.common.UjetNotificationManager;
import co.lorbemex.android.clean.domain.UseCase;
import co.lorbemex.android.clean.domain.UseCaseHandler;
import co.lorbemex.android.clean.domain.language.usecase.ChooseLanguage;
import co.lorbemex.android.common.util.LocaleUtil;
import co.lorbemex.android.common.util.ServiceUtil;
import co.lorbemex.android.data.LocalRepository;
import co.lorbemex.android.data.constant.CallFailReason;
import co.lorbemex.android.data.constant.CallStatus;
import co.lorbemex.android.data.constant.IncomingCallState;
import co.lorbemex.android.data.constant.KVSType;
import co.lorbemex.android.data.model.Call;
import co.lorbemex.android.internal.Injection;
import co.lorbemex.android.libs.logger.Logger;
import co.lorbemex.android.service.UjetCallService;
import co.lorbemex.android.ui.style.UjetStyle;
import co.lorbemex.android.ui.util.DesignUtil;
import java.net.HttpURLConnection;

public class IncomingCallNotificationManager extends UjetNotificationManager {
    /**
     * Channel ID, created in the constructor with IMPORTANCE_HIGH so the notification can pop up
     * as heads-up.
     */
    private static final String UJET_INCOMING_CALL_CHANNEL = "ujet_incoming_call_notification";
    /**
     * The same notification ID is used for every call, so a new incoming call replaces the
     * previous notification, and the timeout cancels it by this ID.
     */
    private static final int INCOMING_CALL_NOTIFICATION_ID = 100013;
    /**
     * Distinct request codes keep the three PendingIntents apart. The intents differ only in
     * extras, which are not part of intent equality, so with one shared code FLAG_UPDATE_CURRENT
     * would merge them into one.
     */
    private static final int REQUEST_CODE_HEADS_UP = 100014;
    private static final int REQUEST_CODE_ACCEPT = 100015;
    private static final int REQUEST_CODE_DECLINE = 100016;
    private static final String EXTRA_CALL_ID = "call_id";
    private static final String EXTRA_INCOMING_CALL_STATE = "incoming_call_status";

    /**
     * Application context, so the manager does not hold on to an activity.
     */
    public final Context context2;
    public final ApiManager apiManager;
    public final LocalRepository localRepository;

    public final ChooseLanguage chooseLanguage;
    public final UseCaseHandler useCaseHandler;

    /**
     * ID of the most recently shown call, set before the intents are built and read again when the
     * timeout fires.
     */
    public int callId;

    /**
     * Created on the first show and set back to null after a timeout fires. Handler() binds to the
     * looper of the thread that calls showIncomingCallNotification.
     */
    public Handler timeoutHandler;

    public IncomingCallNotificationManager(Context context,
                                           ApiManager apiManager,
                                           LocalRepository localRepository,
                                           UseCaseHandler useCaseHandler,
                                           ChooseLanguage chooseLanguage) {
        super(context);
        context2 = context.getApplicationContext();
        this.apiManager = apiManager;
        this.localRepository = localRepository;
        this.useCaseHandler = useCaseHandler;
        this.chooseLanguage = chooseLanguage;

        createChannel(UJET_INCOMING_CALL_CHANNEL,
                R.string.ujet_incoming_call_title,
                NotificationManager.IMPORTANCE_HIGH);
    }

    public final void showIncomingCallNotification(String agentName, int callId) {

        // Keeps the call ID for cancel the scheduled call by timeout
        this.callId = callId;
        // Applies the selected language to context2. An error is ignored, which keeps the current
        // locale.
        useCaseHandler.executeOnMainThread(chooseLanguage, new ChooseLanguage.RequestValues(), new UseCase.UseCaseCallback<ChooseLanguage.ResponseValue>() {
            @Override
            public void onSuccess(ChooseLanguage.ResponseValue response) {
                // Set selected language to context
                LocaleUtil.setLanguage(context2, response.language);
            }

            @Override
            public void onError() {
            }
        });

        int flags;
        // Android 12 (S) and later require a mutability flag on PendingIntents, so FLAG_IMMUTABLE
        // is added there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        // The body and full-screen intent carry no state, so tapping them opens the incoming call
        // screen without a preset answer.
        final PendingIntent heads =
                PendingIntent.getActivity(context2, REQUEST_CODE_HEADS_UP, createCallIntent(null), flags);
        final PendingIntent accept =
                PendingIntent.getActivity(context2, REQUEST_CODE_ACCEPT, createCallIntent(IncomingCallState.CallAccepted), flags);
        final PendingIntent decline =
                PendingIntent.getActivity(context2, REQUEST_CODE_DECLINE, createCallIntent(IncomingCallState.CallDeclined), flags);

        // Two views are built from the same layout. headsUpView becomes the collapsed content, and
        // expandView becomes both the heads-up and the expanded view, so only the heads-up and
        // expanded forms have clickable buttons.
        final RemoteViews headsUpView = new RemoteViews(context2.getPackageName(), R.layout.ujet_notification_incoming_call);
        final RemoteViews expandView = new RemoteViews(context2.getPackageName(), R.layout.ujet_notification_incoming_call);

        // Set custom styles
        UjetStyle style = Injection.provideUjetStyle(context2);
        // The avatar is replaced only when the style supplies one; otherwise the layout's own icon
        // stays.
        if (style.getDefaultAvatar() != null) {
            headsUpView.setImageViewBitmap(R.id.icon, DesignUtil.getBitmapFromDrawable(style.getDefaultAvatar()));
            expandView.setImageViewBitmap(R.id.icon, DesignUtil.getBitmapFromDrawable(style.getDefaultAvatar()));
        }

        // Colors depend on whether the night mode is active
        final String incomingCallTitle = context2.getString(R.string.ujet_incoming_call_title);
        headsUpView.setTextViewText(R.id.title, incomingCallTitle);
        // uiMode masked with UI_MODE_NIGHT_MASK equal to UI_MODE_NIGHT_YES picks white for the
        // title; any other mode picks the regular title colour.
        headsUpView.setTextColor(R.id.title, DesignUtil.getColor(context2, (context2.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? co.lorbemex.android.ui.R.color.ujet_white : co.lorbemex.android.ui.R.color.ujet_incoming_call_title));

        headsUpView.setTextViewText(R.id.agent_name, agentName);
        headsUpView.setTextColor(R.id.agent_name, DesignUtil.getColor(context2, (context2.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? co.lorbemex.android.ui.R.color.ujet_incoming_call_name_dark : co.lorbemex.android.ui.R.color.ujet_incoming_call_name));
        // setInt calls setBackgroundResource by name on the button views inside the remote layout.
        headsUpView.setInt(R.id.accept_call, "setBackgroundResource", android.R.color.transparent);
        headsUpView.setInt(R.id.decline_call, "setBackgroundResource", android.R.color.transparent);

        expandView.setTextViewText(R.id.title, incomingCallTitle);
        expandView.setTextColor(R.id.title, DesignUtil.getColor(context2, (context2.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? co.lorbemex.android.ui.R.color.ujet_white : co.lorbemex.android.ui.R.color.ujet_incoming_call_title));

        expandView.setTextViewText(R.id.agent_name, agentName);
        expandView.setTextColor(R.id.agent_name, DesignUtil.getColor(context2, (context2.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? co.lorbemex.android.ui.R.color.ujet_incoming_call_name_dark : co.lorbemex.android.ui.R.color.ujet_incoming_call_name));
        expandView.setOnClickPendingIntent(R.id.accept_call, accept);
        expandView.setOnClickPendingIntent(R.id.decline_call, decline);

        final NotificationCompat.Builder builder = createNotificationBuilder(UJET_INCOMING_CALL_CHANNEL)
                .setSmallIcon(R.drawable.ujet_ic_call_white_img)
                .setContentTitle(context2.getString(R.string.ujet_incoming_call_title))
                .setContentText(agentName)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory("call")
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setContentIntent(heads)
                .setCustomContentView(headsUpView)
                .setCustomHeadsUpContentView(expandView)
                .setCustomBigContentView(expandView)
                .setFullScreenIntent(heads, true);

        final NotificationManager nManager = (NotificationManager) context2.getSystemService(Context.NOTIFICATION_SERVICE);
        // If no NotificationManager is returned nothing is posted, but the timeout below is still
        // scheduled.
        if (nManager != null) {
            nManager.notify(INCOMING_CALL_NOTIFICATION_ID, builder.build());
        }

        // Set 1 minute timer for cancel the incoming call by timeout
        if (timeoutHandler == null) {
            timeoutHandler = new Handler();
        } else {
            // Clearing pending callbacks keeps a single timeout. Example: a second call shown 30 s
            // after the first restarts the countdown, so the timeout fires 60 s after the second
            // call, not 30 s.
            timeoutHandler.removeCallbacksAndMessages(null);
        }

        // 60 * 1000 = 60000 ms, one minute.
        timeoutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Cancel the incoming call notification
                cancelNotification(INCOMING_CALL_NOTIFICATION_ID);
                timeoutHandler.removeCallbacksAndMessages(null);
                // Set to null so the next showIncomingCallNotification creates a fresh handler.
                timeoutHandler = null;

                // Reject the call only when the call service is not running
                if (!ServiceUtil.isServiceRunning(context2, UjetCallService.class)) {

                    // Reject the call by timeout
                    CallUpdateRequest request = new CallUpdateRequest(CallStatus.Failed, CallFailReason.EndUserRejected,
                            "The incoming scheduled call is canceled by end user");
                    // Uses callId as it stands when the timer fires, which is the ID from the
                    // latest show, since each show replaces the pending timer.
                    apiManager.updateCall(callId, request, new ApiCallback<Call>() {
                        @Override
                        public void onResponse(HttpRequest httpRequest, ApiResponse response) {
                            // The call is cleared and the flag set before the status is checked,
                            // so a non-200 answer such as 500 still marks the call as canceled
                            // locally.
                            localRepository.setCall(null);
                            localRepository.setKVS(KVSType.IncomingCallCanceled, "yes");
                            if (response.statusCode == HttpURLConnection.HTTP_OK) {
                                Logger.info("Succeeded to cancel the scheduled call: %d", callId);
                                return;
                            }
                            Logger.info("Failed to cancel the scheduled call: %d with http code: %d", callId, response.statusCode);
                        }

                        @Override
                        public void onFailure(HttpRequest httpRequest, Throwable throwable) {
                            localRepository.setCall(null);
                            localRepository.setKVS(KVSType.IncomingCallCanceled, "yes");
                            Logger.warning(throwable, "Failed to cancel the scheduled call: %d", Integer.valueOf(callId));
                        }
                    });
                    Logger.info("Canceled the incoming call %d by timeout", callId);
                }
            }
        }, 60 * 1000);
    }

    /**
     * Builds the intent for UjetIncomingCallActivity. Only CallAccepted or CallDeclined is added
     * as a state extra; null or any other state leaves it out. The flags clear the task, so the
     * screen starts fresh.
     */
    public final Intent createCallIntent(IncomingCallState state) {
        Intent intent = new Intent(context2, UjetIncomingCallActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Reads the callId field, so the ID must be stored before this is called, as
        // showIncomingCallNotification does.
        intent.putExtra(EXTRA_CALL_ID, callId);
        if (state == IncomingCallState.CallAccepted || state == IncomingCallState.CallDeclined) {
            intent.putExtra(EXTRA_INCOMING_CALL_STATE, state);
        }
        return intent;
    }
}

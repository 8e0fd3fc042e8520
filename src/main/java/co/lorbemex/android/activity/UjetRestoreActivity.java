/*
 * Reopens part of the SDK after an error. startRestore packs an error message, a throwable and a
 * restore type into an intent and launches this activity in a new task. onStart reads them back,
 * shows a toast, logs and flushes the error when both message and throwable are present, then
 * opens the call, chat or in-app IVR screen, stops the call services, or opens the SDK entry
 * screen, and finishes itself in every case.
 */
package co.lorbemex.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import co.lorbemex.android.R;
import co.lorbemex.android.app.call.inappivr.incall.UjetInAppIvrActivity;
import co.lorbemex.android.app.call.incall.UjetCallActivity;
import co.lorbemex.android.app.chat.UjetChatActivity;
import co.lorbemex.android.internal.UjetInternal;
import co.lorbemex.android.libs.logger.Logger;
import co.lorbemex.android.libs.logger.UjetLogger;
import co.lorbemex.android.service.UjetCallService;
import co.lorbemex.android.service.UjetChatService;
import co.lorbemex.android.service.UjetInAppIvrCallService;

public class UjetRestoreActivity extends Activity {

    /**
     * Extra keys written by startRestore and read back in onStart; both sides must use the same
     * key.
     */
    private static final String RESTORE_TYPE = "restore_type";
    private static final String RESTORE_MESSAGE = "restore_message";
    private static final String RESTORE_THROWABLE = "restore_throwable";

    /**
     * Values for restoreType. A value not listed here, including 0 and a missing extra, ends in
     * the last branch of onStart, which opens the SDK entry screen.
     */
    private static final int TYPE_BY_LOG_STATES = 0;
    private static final int TYPE_CALL = 1;
    private static final int TYPE_CHAT = 2;
    private static final int TYPE_IN_APP_IVR_CALL = 3;
    private static final int TYPE_HOST_APP = 4;
    private static final int TYPE_STOP_HOST_APP = 5;

    public UjetRestoreActivity() {
        super();
    }

    public static void startRestore(Context context,
                                    String errorMsg, Throwable throwable,
                                    int restoreType) {
        final Intent intent = new Intent(context, UjetRestoreActivity.class);
        intent.putExtra(RESTORE_TYPE, restoreType);
        intent.putExtra(RESTORE_MESSAGE, errorMsg);
        intent.putExtra(RESTORE_THROWABLE, throwable);
        // FLAG_ACTIVITY_NEW_TASK is needed because the context passed in need not be an Activity,
        // and Android requires this flag to start an activity from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public final void onStart() {
        super.onStart();
        final Intent intent = getIntent();
        // Without an intent there is no restore type, so the SDK entry screen is opened instead.
        if (intent == null) {
            Logger.warning("No intent in UjetRestoreActivity");
            UjetInternal.startUjetActivity();
            finish();
            return;
        }

        // The toast is shown for every restore type, before the branch is chosen.
        final Toast toast = Toast.makeText(this, R.string.ujet_error_call_unknown, Toast.LENGTH_LONG);
        toast.show();

        final String errorMsg = intent.getStringExtra(RESTORE_MESSAGE);
        final Throwable throwable = (Throwable) intent.getSerializableExtra(RESTORE_THROWABLE);
        // The error is logged and the logs flushed only when both message and throwable came with
        // the intent; if either is null nothing is logged.
        if (errorMsg != null && throwable != null) {
            Logger.error(throwable, errorMsg);
            UjetLogger ujetLogger = Logger.INSTANCE.getUjetLogger();
            if (ujetLogger != null) {
                ujetLogger.flushLogs();
            }
        }
        final int restoreType = intent.getIntExtra(RESTORE_TYPE, TYPE_BY_LOG_STATES);

        if (restoreType == TYPE_CALL) {
            Logger.info("Restore the call");
            Intent callIntent = new Intent(this, UjetCallActivity.class);
            // REORDER_TO_FRONT brings an existing call screen in the task to the front instead of
            // stacking a second one.
            callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            callIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(callIntent);
        } else if (restoreType == TYPE_CHAT) {
            Logger.info("Restore the chat");
            UjetChatActivity.Companion.startChatActivity(this);
        } else if (restoreType == TYPE_IN_APP_IVR_CALL) {
            Logger.info("Restore the in-app ivr");
            Intent inAppIvrIntent = new Intent(this, UjetInAppIvrActivity.class);
            inAppIvrIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            inAppIvrIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(inAppIvrIntent);
        } else if (restoreType == TYPE_HOST_APP) {
            // Only logs; finishing this activity leaves whatever screen lies beneath it visible.
            Logger.info("Restore the host app");
        } else if (restoreType == TYPE_STOP_HOST_APP) {
            Logger.info("Restore the host app after stop all services");
            // Each stop is tried on its own, because killService swallows failures, so one failing
            // service does not keep the others running.
            killService(UjetCallService.class);
            killService(UjetChatService.class);
            killService(UjetInAppIvrCallService.class);
        } else {
            Logger.info("Restore the entry");
            UjetInternal.startUjetActivity();
        }

        finish();
    }

    /**
     * Stops the given service class, ignoring any exception thrown while stopping it.
     */
    public final void killService(Class clazz) {
        Logger.info("Kill the service " + clazz.getSimpleName());
        try {
            stopService(new Intent(this, clazz));
        } catch (Exception e) {
            // Failures to stop the service are ignored
        }
    }
}

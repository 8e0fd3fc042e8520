/*
 * Keeps a record of the last SDK crash in its own preferences file: time, exception class, message
 * and top stack frame. Each new SDK crash is checked against that record. A first occurrence saves
 * the record and launches a restore screen chosen by which service is running. A repeat within 15
 * minutes clears the record and launches the restore screen with mode 4 or 5 instead. Either way
 * the process is then killed.
 */
package co.lorbemex.android.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import co.lorbemex.android.activity.UjetRestoreActivity;
import co.lorbemex.android.common.util.ServiceUtil;
import co.lorbemex.android.service.UjetCallService;
import co.lorbemex.android.service.UjetChatService;
import co.lorbemex.android.service.UjetInAppIvrCallService;

/**
 * Handles crashes whose stack, or its direct cause's stack, has a co.lorbemex.android. frame. It
 * records the crash, restarts into UjetRestoreActivity, then kills the process. Other crashes go
 * straight to the default handler.
 */
class UjetUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final Context context;
    public final SharedPreferences crashPrefs;
    /**
     * Handler that was in place before this one; it may be null, and then crashes passed to it get
     * no further handling here.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public UjetUncaughtExceptionHandler(Context context,
                                        Thread.UncaughtExceptionHandler defaultHandler) {
        this.context = context;
        this.defaultHandler = defaultHandler;
        // The crash record lives in its own private preferences file, so the clear() in
        // uncaughtException wipes only that record.
        this.crashPrefs = context.getSharedPreferences("co.lorbemex.android.crash", Context.MODE_PRIVATE);
    }

    /**
     * Narrower than the package check in uncaughtException: true only when the exception's stack,
     * or its direct cause's stack, has a frame whose class is exactly one of the three service
     * classes. Deeper causes are not examined, and null gives false. Used only to choose between
     * restore modes 5 and 4.
     */
    public static boolean isServiceException(Throwable ex) {
        if (ex != null && ex.getStackTrace() != null) {
            for (StackTraceElement element : ex.getStackTrace()) {
                if (element.getClassName().equals(UjetCallService.class.getName())) {
                    return true;
                } else if (element.getClassName().equals(UjetChatService.class.getName())) {
                    return true;
                } else if (element.getClassName().equals(UjetInAppIvrCallService.class.getName())) {
                    return true;
                }
            }
        }

        if (ex != null && ex.getCause() != null && ex.getCause().getStackTrace() != null) {
            for (StackTraceElement element : ex.getCause().getStackTrace()) {
                if (element.getClassName().equals(UjetCallService.class.getName())) {
                    return true;
                } else if (element.getClassName().equals(UjetChatService.class.getName())) {
                    return true;
                } else if (element.getClassName().equals(UjetInAppIvrCallService.class.getName())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * True only when the record is at most 15 minutes old and matches on class name, message and
     * the top frame's line, class, file and method. The window is 900000 ms: a record from 10
     * minutes ago (600000 ms) passes, one from 16 minutes ago (960000 ms) does not. With no record
     * the saved time reads as 0, so the result is false. A null message never matches.
     */
    public final boolean isSameAsLastCrash(Throwable th) {
        long savedTime = crashPrefs.getLong("time", 0);
        long interval = 15 * 60;

        if (System.currentTimeMillis() - savedTime > interval * 1000) {
            return false;
        }

        String clsName = crashPrefs.getString("cls", null);
        String clsMessage = crashPrefs.getString("msg", null);
        int clsLineNumber = crashPrefs.getInt("st_line", 0);
        String clsLineClassName = crashPrefs.getString("st_cls", null);
        String clsFileName = crashPrefs.getString("st_file", null);
        String clsMethod = crashPrefs.getString("st_method", null);

        // compare with last exception to avoid crash loop
        return th.getClass().getName().equals(clsName) &&
                th.getMessage() != null &&
                th.getMessage().equals(clsMessage) &&
                th.getStackTrace() != null &&
                th.getStackTrace().length > 0 &&
                th.getStackTrace()[0].getLineNumber() == clsLineNumber &&
                th.getStackTrace()[0].getClassName().equals(clsLineClassName) &&
                th.getStackTrace()[0].getFileName().equals(clsFileName) &&
                th.getStackTrace()[0].getMethodName().equals(clsMethod);
    }

    /**
     * Checks the running services in a fixed order (call, chat, then in-app IVR), so the earliest
     * running one decides the mode. Call gives 1, chat 2, in-app IVR 3, and none gives 0.
     */
    public final void restoreAfterCrash(Throwable ex) {
        if (ServiceUtil.isServiceRunning(context, UjetCallService.class)) {
            Log.d("UJET", "Crashed during the call. Will restore the call");
            UjetRestoreActivity.startRestore(context, "UNCAUGHT EXCEPTION", ex, 1);
        } else if (ServiceUtil.isServiceRunning(context, UjetChatService.class)) {
            Log.d("UJET", "Crashed during the chat. Will restore the chat");
            UjetRestoreActivity.startRestore(context, "UNCAUGHT EXCEPTION", ex, 2);
        } else if (ServiceUtil.isServiceRunning(context, UjetInAppIvrCallService.class)) {
            Log.d("UJET", "Crashed during the in-app ivr. Will restore the in-app ivr");
            UjetRestoreActivity.startRestore(context, "UNCAUGHT EXCEPTION", ex, 3);
        } else {
            Log.d("UJET", "Crashed before the comm. Will restore entry screen");
            UjetRestoreActivity.startRestore(context, "UNCAUGHT EXCEPTION", ex, 0);
        }
    }

    /**
     * Saves the crash identity that isSameAsLastCrash compares later. It reads the top frame at
     * index 0, so the stack must not be empty. It uses commit rather than apply so the write
     * finishes before the process is killed right after.
     */
    public final void saveLastException(Throwable ex) {
        String cls = ex.getClass().getName();
        String msg = ex.getMessage();
        StackTraceElement topOfStack = ex.getStackTrace()[0];
        boolean commited = crashPrefs.edit()
                .putLong("time", System.currentTimeMillis())
                .putString("cls", cls)
                .putString("msg", msg)
                .putInt("st_line", topOfStack.getLineNumber())
                .putString("st_cls", topOfStack.getClassName())
                .putString("st_file", topOfStack.getFileName())
                .putString("st_method", topOfStack.getMethodName())
                .commit();

        if (commited) {
            Log.d("UJET", "Saved last exception");
        }
    }

    @Override
    public final void uncaughtException(Thread t, Throwable ex) {
        // Broader than isServiceException: any frame under the co.lorbemex.android. prefix counts.
        boolean isUjetException = false;
        // The exception's own frames are scanned first; the direct cause's frames are scanned only
        // if none matched, and deeper causes are never checked.
        if (ex != null && ex.getStackTrace() != null) {
            for (StackTraceElement element : ex.getStackTrace()) {
                if (element.getClassName().startsWith("co.lorbemex.android.")) {
                    isUjetException = true;

                    break;
                }
            }
        }

        if (!isUjetException && ex != null && ex.getCause() != null && ex.getCause().getStackTrace() != null) {
            for (StackTraceElement element : ex.getCause().getStackTrace()) {
                if (element.getClassName().startsWith("co.lorbemex.android.")) {
                    isUjetException = true;

                    break;
                }
            }
        }

        // If the crash is not from UJET, invoke the default handler and return with no further action.
        if (!isUjetException) {
            if (this.defaultHandler != null) {
                this.defaultHandler.uncaughtException(t, ex);
            }

            return;
        }

        try {
            // On a repeat the record is cleared, so the saved time reads back as 0 and the next
            // crash counts as new. The restore mode is 5 when a service class is on the stack,
            // else 4.
            if (isSameAsLastCrash(ex)) {
                boolean commited = crashPrefs.edit().clear().commit();

                if (commited) {
                    Log.d("UJET", "Cleared last exception");
                }

                if (isServiceException(ex)) {
                    Log.d("UJET", "Same exception occurred in service");
                    UjetRestoreActivity.startRestore(context, "UNCAUGHT EXCEPTION 2", ex, 5);
                } else {
                    Log.d("UJET", "Same exception occurred");
                    UjetRestoreActivity.startRestore(context, "UNCAUGHT EXCEPTION 2", ex, 4);
                }
            } else {
                Log.d("UJET", "Begin to restore last activity");
                // The record is saved before the restore starts, so a matching crash in the
                // restored screen within 15 minutes is caught as a repeat.
                saveLastException(ex);
                restoreAfterCrash(ex);
            }

            // Reached on both branches, after startRestore has been called.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        } catch (Exception e) {
            if (this.defaultHandler != null) {
                this.defaultHandler.uncaughtException(t, ex);
            }
        }
    }
}

/*
 * Sends an SDK error to the host app, and as a last resort opens the phone dialer. The handler
 * only acts while UjetInternal reports status None. The listener is asked first, and its boolean
 * result decides whether the callback is also notified. If neither one handles the error and the
 * code is a known one, company data is loaded and a dialer is opened with the company's number or
 * the configured fallback number. Each call that gets past the status check ends by broadcasting a
 * close request through LocalBroadcastManager.
 */
package co.lorbemex.android.clean.presentation.general;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.lorbemex.android.UjetErrorCallback;
import co.lorbemex.android.UjetErrorCode;
import co.lorbemex.android.UjetErrorListener;
import co.lorbemex.android.UjetStatus;
import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.data.company.source.CompanyLocalDataSource;
import co.lorbemex.android.clean.entity.company.Company;
import co.lorbemex.android.internal.Configuration;
import co.lorbemex.android.internal.UjetInternal;
import co.lorbemex.android.libs.logger.Logger;

public class UjetErrorHandler {
    public final UjetErrorCallback callback;
    public final UjetErrorListener listener;
    public final CompanyLocalDataSource companyDataSource;
    public final Context context;

    public UjetErrorHandler(UjetErrorCallback callback, UjetErrorListener listener, Context context,
            CompanyLocalDataSource companyDataSource) {
        this.callback = callback;
        this.listener = listener;
        // The application context is kept so the handler does not hold an Activity; starting an
        // activity from it requires FLAG_ACTIVITY_NEW_TASK, which is set on every dial intent
        // below.
        this.context = context.getApplicationContext();
        this.companyDataSource = companyDataSource;
    }

    public final void handleError(final int reason) {
        // Any other status returns at once, so no listener, callback, dialer or close broadcast
        // happens.
        if (UjetInternal.getStatus() != UjetStatus.None) {
            return;
        }

        boolean handled = false;

        if (listener != null) {
            // Returning true here claims the error and keeps the callback below from being called.
            handled = listener.onError(reason);
            Logger.debug("UjetErrorListener is called %s Handled %s",
                    UjetErrorCode.getErrorString(reason), handled);
        }

        // The callback is only a second choice; once it has been called the error counts as
        // handled, because its onError returns nothing to say otherwise.
        if (callback != null && !handled) {
            callback.onError(reason);
            handled = true;
            Logger.debug("UjetErrorCallback is called %s", UjetErrorCode.getErrorString(reason));
        }

        if (!handled) {
            // Only reasons that hasErrorCode recognises lead to the dialer; other codes are only
            // logged before the close broadcast.
            if (UjetErrorCode.hasErrorCode(reason)) {
                // Nobody handled the error: open the dialer with a fallback phone number
                companyDataSource.getCompany(new LoadDataCallback<Company>() {
                    @Override
                    public void onSuccess(Company company) {
                        // If the company has PSTN fallback disabled, no dialer opens at all, and
                        // the configured number is not tried either.
                        if (company.isPstnFallbackEnabled()) {
                            String fallbackPhoneNumber = company.getPhoneNumber();
                            if (fallbackPhoneNumber != null) {
                                Intent intent = new Intent(Intent.ACTION_DIAL,
                                        Uri.parse("tel:" + fallbackPhoneNumber));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                try {
                                    context.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    Logger.debug("No activity to handle dial intent %s", e.getMessage());
                                }
                                // Returning here stops a second dialer from opening with the
                                // configured number when the company already supplied one.
                                return;
                            }

                            // This is reached only when the company allows fallback but has no
                            // phone number of its own.
                            fallbackPhoneNumber = Configuration.Companion.getInstance().fallbackPhoneNumber;
                            if (fallbackPhoneNumber != null) {
                                Intent intent = new Intent(Intent.ACTION_DIAL,
                                        Uri.parse("tel:" + fallbackPhoneNumber));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                try {
                                    context.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    Logger.debug("No activity to handle dial intent %s", e.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onDataNotAvailable() {
                        // Without company data there is no PSTN flag to check, so any configured
                        // fallback number is dialed.
                        String fallbackPhoneNumber = Configuration.Companion.getInstance().fallbackPhoneNumber;
                        if (fallbackPhoneNumber != null) {
                            Intent intent = new Intent(Intent.ACTION_DIAL,
                                    Uri.parse("tel:" + fallbackPhoneNumber));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                context.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                Logger.debug("No activity to handle dial intent %s", e.getMessage());
                            }
                        }
                    }
                });
            }
            // This is logged whenever neither listener nor callback handled the error, whether or
            // not a dialer path was started.
            Logger.debug("Not error handled %s", UjetErrorCode.getErrorString(reason));
        }

        // Close UJET
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("co.lorbemex.broadcast.close_sdk"));
    }
}

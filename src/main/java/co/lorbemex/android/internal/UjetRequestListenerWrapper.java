/*
 * Forwards push-token and payload-signing requests to the host application, whose application
 * context is cast to UjetRequestListener. The application is held through a weak reference. Once
 * it is gone, the token request returns null and the signing request completes its callback with
 * null.
 */
package co.lorbemex.android.internal;

import android.app.Application;
import android.content.Context;

import co.lorbemex.android.UjetPayloadType;
import co.lorbemex.android.UjetRequestListener;
import co.lorbemex.android.UjetTokenCallback;

import java.lang.ref.WeakReference;
import java.util.Map;

class UjetRequestListenerWrapper implements UjetRequestListener {
    public final WeakReference<Application> applicationReference;

    public UjetRequestListenerWrapper(Application application) {
        applicationReference = new WeakReference<>(application);
    }

    @Override
    public final String onRequestPushToken() {
        // When the configuration disallows push notifications, the host is never asked for a
        // token.
        if (!Configuration.Companion.getInstance().allowsPushNotifications) {
            return null;
        }

        Context app = this.applicationReference.get();
        UjetRequestListener listener = (app == null ? null : (UjetRequestListener) app.getApplicationContext());

        if (listener == null) {
            return null;
        }

        return listener.onRequestPushToken();
    }

    @Override
    public final void onSignPayloadRequest(Map payload, UjetPayloadType payloadType,
                                           final UjetTokenCallback callback) {
        Context app = this.applicationReference.get();
        UjetRequestListener listener = (app == null ? null : (UjetRequestListener) app.getApplicationContext());

        if (listener == null) {
            // Completes the callback with null, so the signing request still gets an answer when
            // there is no listener.
            callback.onToken(null);
        } else {
            listener.onSignPayloadRequest(payload, payloadType, callback);
        }
    }
}

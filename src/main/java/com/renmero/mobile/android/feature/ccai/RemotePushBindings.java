/*
 * Static provider that asks CcaiModule for a push message handler built from the Ujet push
 * handler. checkNotNullFromProvides throws a NullPointerException if the module returns null.
 */
package com.renmero.mobile.android.feature.ccai;

import com.renmero.mobile.android.feature.ccai.fcm.UjetRemotePushHandler;
import com.renmero.mobile.android.lib.remotepush.PushMessageHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RemotePushBindings implements Factory {

    public static PushMessageHandler provideRemotePush(UjetRemotePushHandler handler) {
        return Preconditions.checkNotNullFromProvides(CcaiModule.Companion.provideRemotePush(handler));
    }
}

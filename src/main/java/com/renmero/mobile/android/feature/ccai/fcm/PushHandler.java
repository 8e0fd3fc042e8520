/*
 * Injectable, stateless check that asks the chat SDK whether a push payload's data map is one the
 * SDK can handle.
 */
package com.renmero.mobile.android.feature.ccai.fcm;

import javax.inject.Inject;
import co.lorbemex.android.Ujet;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class PushHandler {
    @Inject
    public PushHandler() {
    }

    public final boolean canHandlePush(@NotNull Map data) {
        return Ujet.canHandlePush(data);
    }
}

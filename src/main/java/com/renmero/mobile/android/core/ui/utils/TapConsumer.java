package com.renmero.mobile.android.core.ui.utils;

import androidx.compose.foundation.gestures.k2;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.r0;

import kotlin.Unit;

/** Detects taps and ignores them, so they do not reach the content below. */
public final class TapConsumer implements PointerInputEventHandler {
    public static final TapConsumer INSTANCE = new TapConsumer();

    public static Unit ignoreTap(androidx.compose.ui.geometry.e offset) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(r0 scope, kotlin.coroutines.Continuation continuation) {
        Object result = k2.i(scope, null, null, null, TapConsumer::ignoreTap, continuation, 7, null);
        // A suspended detection returns the coroutine marker, which must be passed back unchanged.
        // Otherwise the handler completes with Unit.
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}

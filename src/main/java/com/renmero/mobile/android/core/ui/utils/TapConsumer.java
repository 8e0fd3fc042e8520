/*
 * Pointer handler that runs tap detection with handlers that do nothing, shared as one instance.
 */
package com.renmero.mobile.android.core.ui.utils;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;

/** Detects taps and ignores them, so they do not reach the content below. */
public final class TapConsumer implements PointerInputEventHandler {
    public static final TapConsumer INSTANCE = new TapConsumer();

    public static Unit ignoreTap(Object offset) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(PointerInputScope scope, kotlin.coroutines.Continuation continuation) {
        // The press lambda finishes at once and taps reach ignoreTap, which returns Unit.
        Object result = TapGestureDetectorKt.detectTapGestures(scope, null, null, (pressScope, pressOffset, pressContinuation) -> Unit.INSTANCE, TapConsumer::ignoreTap, continuation);
        // COROUTINE_SUSPENDED is passed back to the caller as is; any other result completes with
        // Unit.
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}

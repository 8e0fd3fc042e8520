/*
 * Supplies a content-type function that yields null for every item.
 */
package com.renmero.mobile.android.feature.wallet.ui.payment.compose;

import kotlin.jvm.functions.Function1;

// List items carry no content type.
public final class NoContentTypeFunction implements Function1 {
    /**
     * The function holds no state, so one shared instance suffices.
     */
    public static final NoContentTypeFunction INSTANCE = new NoContentTypeFunction();

    @Override
    public final Void invoke(Object item) {
        return null;
    }
}

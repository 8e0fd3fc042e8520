/*
 * A single shared function that returns null for any item, giving every form row the same null
 * content type.
 */
package com.renmero.mobile.android.feature.contactdetails.dynamic.ui.view.compose;

import kotlin.jvm.functions.Function1;

public final class NullContentType implements Function1 {
    public static final NullContentType INSTANCE = new NullContentType();

    @Override
    public final Void invoke(Object item) {
        return null;
    }
}

/*
 * Injectable Function1 that turns a String into a Uri with Uri.parse.
 */
package com.renmero.mobile.android.core.util;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

/**
 * Strategy used to parse a String into Uri.
 */
public final class StringToUriMapper implements Function1 {
    @javax.inject.Inject
    public StringToUriMapper() {
    }

    public static final int DEFAULT = 0;

    public Uri parseUri(String param) {
        return Uri.parse(param);
    }

    @Override
    public Object invoke(Object param) {
        // The cast makes any non-String argument throw ClassCastException before parsing.
        return parseUri((String) param);
    }
}

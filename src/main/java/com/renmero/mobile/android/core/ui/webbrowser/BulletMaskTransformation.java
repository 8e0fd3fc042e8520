/*
 * BasicAuthDialogKt hands the single INSTANCE to its password field. a(buffer) reads nothing but
 * the buffer, so one instance serves every use.
 */
package com.renmero.mobile.android.core.ui.webbrowser;

import androidx.compose.foundation.text.input.i;

import kotlin.text.StringsKt;

/**
 * Replaces every character of the text with a bullet.
 */
public final class BulletMaskTransformation implements androidx.compose.foundation.text.input.g {
    public static final BulletMaskTransformation INSTANCE = new BulletMaskTransformation();

    @Override // androidx.compose.foundation.text.input.g
    public void a(i buffer) {
        int length = buffer.k();
        buffer.t(0, length, StringsKt.repeat("\u2022", length));
    }
}

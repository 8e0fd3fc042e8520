/*
 * Obtains an AsyncImagePainter for a url through CoilImages and returns it wrapped in an
 * UntintedPainter. The wrapper is kept across calls through composer.E() and composer.v. It is
 * rebuilt only when composer.W(asyncPainter) is true or nothing is cached yet.
 */
package com.renmero.mobile.android.core.ui;

import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.graphics.painter.d;

import coil3.compose.AsyncImagePainter;

public abstract class UntintedPainterKt {
    public static final d rememberUntintedPainter(String url, r composer, int changed) {
        // A null url throws NullPointerException before any painter is requested.
        url.getClass();
        if (t.j()) {
            t.m(-1682519026, changed, -1, "com.renmero.mobile.android.core.ui.rememberUntintedPainter (UntintedPainter.kt:16)");
        }
        // changed & 0xe passes on only the bits of the first slot, which here belongs to url.
        AsyncImagePainter asyncPainter = CoilImages.rememberAsyncImagePainter(url, composer, changed & 0xe);
        boolean painterChanged = composer.W(asyncPainter);
        Object cached = composer.E();
        if (painterChanged || cached == r.a.a()) {
            cached = new UntintedPainter(d.of(asyncPainter));
            composer.v(cached);
        }
        UntintedPainter painter = (UntintedPainter) cached;
        if (t.j()) {
            t.l();
        }
        return painter;
    }
}

/*
 * Clears every WebView cookie synchronously from the caller's point of view. invoke posts
 * removeAllCookies to a new HandlerThread and blocks on a one-count latch until the removal
 * callback counts it down. It then quits that thread and flushes the CookieManager.
 */
package com.renmero.mobile.android.feature.common.cookies;

import android.os.Handler;
import android.os.HandlerThread;
import android.webkit.CookieManager;

import com.renmero.mobile.android.core.common.cookie.CookieAction;

import java.util.concurrent.CountDownLatch;
import javax.inject.Inject;

public final class WebViewCookieClearer implements CookieAction {
    public final CookieManager cookieManager;

    @Inject
    public WebViewCookieClearer(CookieManager cookieManager) {
        this.cookieManager = cookieManager;
    }

    public static void removeAllCookies(WebViewCookieClearer clearer, CountDownLatch countDownLatch) {
        // The callback's Boolean is ignored. The latch counts down whether or not any cookie was
        // actually removed.
        clearer.cookieManager.removeAllCookies(removed -> onCookiesRemoved(countDownLatch, removed));
    }

    public static final void onCookiesRemoved(CountDownLatch countDownLatch, Boolean removed) {
        countDownLatch.countDown();
    }

    @Override
    public void invoke() {
        // A count of one matches the single removal callback.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        // The removal runs on this thread's looper rather than the caller's, so the caller can
        // block without stopping the callback.
        HandlerThread thread = new HandlerThread("RemoveAllCookies");
        thread.start();
        (new Handler(thread.getLooper())).post(() -> removeAllCookies(this, countDownLatch));
        // Block until the cookies have been removed on the background looper
        try {
            // Waits with no timeout, so invoke returns only after the callback has counted down.
            countDownLatch.await();
        } catch (InterruptedException exception) {
            // InterruptedException is checked. sneakyThrow rethrows it unchanged, without
            // declaring it on invoke.
            throw sneakyThrow(exception);
        }
        thread.quitSafely();
        // Flushing after removal persists the cleared cookie store.
        cookieManager.flush();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased, so the original throwable propagates as is.
        throw (T) throwable;
    }
}

package co.lorbemex.android.commons.util

import android.os.Handler
import android.os.Looper

internal object MainLooper {
    /**
     * Post task to the main thread.
     *
     * @param runnable Task to run.
     */
    @JvmStatic
    fun post(runnable: Runnable) {
        val mainLooper = Looper.getMainLooper()

        // On the main thread the task runs synchronously before `post` returns, so callers cannot
        // rely on it being deferred.
        if (Looper.myLooper() == mainLooper) {
            runnable.run()
        } else {
            Handler(mainLooper).post(runnable)
        }
    }

    /**
     * Post task to the main thread with a delay.
     *
     * @param runnable Task to run.
     * @param delayMillis Time to delay.
     */
    @JvmStatic
    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        val mainLooper = Looper.getMainLooper()
        // This always queues, even when called on the main thread.
        val handler = Handler(mainLooper)
        handler.postDelayed(runnable, delayMillis)
    }
}

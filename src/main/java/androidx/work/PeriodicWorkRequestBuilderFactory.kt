package androidx.work

import java.util.concurrent.TimeUnit

/**
 * The app's injectable source of periodic work request builders (provided by AppModule); each call
 * gives a new [PeriodicWorkRequest.Builder] for the worker class and repeat interval.
 */
class PeriodicWorkRequestBuilderFactory {
    operator fun invoke(
        workerClass: Class<out ListenableWorker>,
        repeatInterval: Long,
        repeatIntervalTimeUnit: TimeUnit,
    ): PeriodicWorkRequest.Builder = PeriodicWorkRequest.Builder(workerClass, repeatInterval, repeatIntervalTimeUnit)
}

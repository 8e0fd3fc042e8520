package androidx.work

/**
 * The app's injectable source of one-time work request builders (provided by AppModule); each call
 * gives a new [OneTimeWorkRequest.Builder] for the worker class.
 */
class OneTimeWorkRequestBuilderFactory {
    operator fun invoke(workerClass: Class<out ListenableWorker>): OneTimeWorkRequest.Builder = OneTimeWorkRequest.Builder(workerClass)
}

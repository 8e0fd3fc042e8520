/*
 * Runs image jobs off the main thread and reports their results on the main looper. enqueue adds a
 * job to a shared queue and dispatches one job. If the job's key is already in the memory cache,
 * the result is posted to the main looper directly. Otherwise DoJob runs on the pool, loads a
 * file, decodes and rounds it, and feeds the bitmap to the job's caches. Each completion calls
 * next() to dispatch further queued jobs, and every queue access holds the jobs monitor.
 */
package co.lorbemex.android.commons.libs.graffiti

import android.graphics.Bitmap
import co.lorbemex.android.commons.libs.graffiti.cache.BitmapMemCache
import co.lorbemex.android.commons.util.MainLooper
import java.io.File
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal object Worker {

    private val jobs: Queue<Job?> = LinkedList()
    private val processors = Runtime.getRuntime().availableProcessors()
    /**
     * The pool uses half the cores, with at least one thread: 8 cores give 4 threads, and 3 cores
     * give 1.
     */
    private val executorService: ExecutorService =
        Executors.newFixedThreadPool(
            (if (processors > 1) processors / 2 else 1),
        )

    internal class DoJob(private val job: Job) : Runnable {

        private fun deliverFailure(job: DoJob) {
            job.job.callback?.onFailed()
            next()
        }

        private fun deliverReady(job: DoJob, bitmap: Bitmap) {
            job.job.callback?.onReady(bitmap)
            next()
        }

        private fun notifyOnFailed() {
            MainLooper.post {
                deliverFailure(this)
            }
        }

        private fun notifyOnReady(bitmap: Bitmap) {
            MainLooper.post {
                deliverReady(this, bitmap)
            }
        }

        // Loaders are tried in order, and the first non-null file wins. Any exception posts a
        // failure, and the finally block calls next() whether or not a callback was posted.
        override fun run() {
            try {
                var bitmap: Bitmap?
                var file: File?

                // Jobs without a cache key are dropped without notifying the callback
                val cacheKey = job.cacheKey ?: return
                bitmap = BitmapMemCache.getCache(cacheKey)
                if (bitmap != null) {
                    notifyOnReady(bitmap)
                } else {
                    if (job.decoder != null) {
                        file = null
                        for (load in job.imageLoaders) {
                            file = load.load()
                            if (file != null) {
                                break
                            }
                        }
                        if (file != null) {
                            bitmap = job.decoder?.decode(file)
                            if (bitmap != null) {
                                // Ready is posted only when rounding yields a bitmap. The caches
                                // then get the rounded bitmap, or the plain decoded one otherwise.
                                job.decoder?.getRoundedCornerBitmap(bitmap, job.radius)?.let {
                                    bitmap = it
                                    notifyOnReady(bitmap!!)
                                }
                                for (cache in job.bitmapCaches) {
                                    // Each cache is guarded on its own, so one failing cache does
                                    // not skip the rest.
                                    try {
                                        bitmap?.let { cache.cache(it) }
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                    }
                                }
                            } else {
                                notifyOnFailed()
                            }
                        } else {
                            notifyOnFailed()
                        }
                    } else {
                        notifyOnFailed()
                    }
                }
            } catch (ex: Exception) {
                notifyOnFailed()
            } finally {
                next()
            }
        }
    }

    private fun doNext() {
        if (jobs.isNotEmpty()) {
            // A polled job with no cache key is dropped without any callback.
            jobs.poll()?.let { job ->
                job.cacheKey?.let { key ->
                    val bitmap = BitmapMemCache.getCache(key)
                    if (bitmap != null) {
                        MainLooper.post { deliverCachedBitmap(job, bitmap) }
                    } else {
                        executorService.execute(DoJob(job))
                    }
                }
            }
        }
    }

    private fun deliverCachedBitmap(job: Job, bitmap: Bitmap) {
        job.callback?.onReady(bitmap)
        next()
    }

    /**
     * This runs after every main-thread delivery and at the end of each DoJob run. Each call
     * dispatches at most one queued job.
     */
    private fun next() {
        synchronized(jobs) {
            doNext()
        }
    }

    fun enqueue(job: Job) {
        synchronized(jobs) {
            jobs.add(job)
            doNext()
        }
    }
}

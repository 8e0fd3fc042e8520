package com.renmero.mobile.android.core.util.rx

import android.os.Handler
import android.os.Looper
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

/** The Rx schedulers the app runs its work on: background io and computation, and the main thread. */
@Singleton
open class AppSchedulers @Inject constructor() {

    private val mainScheduler: Scheduler by lazy {
        val handler = Handler(Looper.getMainLooper())
        Schedulers.from { command -> if (Looper.myLooper() == Looper.getMainLooper()) command.run() else handler.post(command) }
    }

    open fun io(): Scheduler = Schedulers.io()

    open fun computation(): Scheduler = Schedulers.computation()

    open fun ui(): Scheduler = mainScheduler

    open fun main(): Scheduler = mainScheduler

    open fun mainThread(): Scheduler = mainScheduler
}

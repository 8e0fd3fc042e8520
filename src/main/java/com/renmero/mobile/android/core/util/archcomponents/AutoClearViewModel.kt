package com.renmero.mobile.android.core.util.archcomponents

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** A ViewModel that disposes the Rx subscriptions handed to it when it is cleared. */
abstract class AutoClearViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun autoClear(disposable: Disposable) {
        disposables.add(disposable)
    }

    @JvmName("autoClearReceiver")
    fun Disposable.autoClear() {
        disposables.add(this)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}

/*
 * Dispatches onto the calling thread's Looper through a Handler, and falls back to
 * Dispatchers.Main on threads without a Looper.
 */
package com.twilio.util

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.android.asCoroutineDispatcher

fun currentThreadDispatcher(): CoroutineDispatcher = Looper.myLooper()?.let { looper -> Handler(looper).asCoroutineDispatcher() } ?: Dispatchers.Main

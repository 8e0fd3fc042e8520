/*
 * Wraps a Boolean-returning lambda as an OnNavigateUpListener. It exposes the lambda through
 * FunctionAdapter, so two listeners built from an equal lambda compare equal and hash alike.
 */
package com.renmero.mobile.android.feature.main.ui

import androidx.navigation.ui.AppBarConfiguration
import kotlin.jvm.internal.FunctionAdapter

class NavigateUpListenerAdapter(val callback: () -> Boolean) : AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {
    override fun onNavigateUp(): Boolean = callback()

    override fun getFunctionDelegate(): Function<*> = callback

    override fun equals(other: Any?): Boolean {
        return other is AppBarConfiguration.OnNavigateUpListener && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}

/*
 * Forwards each configuration call (context, identifier, enabled flag) to every ContextConfigurer
 * in the injected set, so one object sets up all logging backends. Members are called in the set's
 * iteration order, and an exception from one member stops the calls to the members after it.
 */
package com.renmero.mobile.android.core.util.logging;

import android.content.Context;

import com.renmero.mobile.android.core.util.ContextConfigurer;

import java.util.Set;

public final class CompositeLoggerSetup implements ContextConfigurer {

    public final Set<ContextConfigurer> loggers;

    public CompositeLoggerSetup(final Set<ContextConfigurer> loggerSetups) {
        this.loggers = loggerSetups;
    }

    @Override
    public void attachContext(final Context context) {
        loggers.forEach(logger -> logger.attachContext(context));
    }

    @Override
    public void setIdentifier(final String identifier) {
        loggers.forEach(logger -> logger.setIdentifier(identifier));
    }

    @Override
    public void setEnabled(final boolean enabled) {
        loggers.forEach(logger -> logger.setEnabled(enabled));
    }
}

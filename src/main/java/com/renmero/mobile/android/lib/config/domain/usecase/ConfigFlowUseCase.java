/*
 * Returns a kotlinx Flow that emits ConfigChange values to whoever collects it.
 */
package com.renmero.mobile.android.lib.config.domain.usecase;

import com.renmero.mobile.android.lib.config.model.ConfigChange;

import kotlinx.coroutines.flow.Flow;

public interface ConfigFlowUseCase {
    Flow<ConfigChange> invoke();
}

/*
 * Contract for a suspending write that turns one feature, by id, on or off.
 */
package com.renmero.mobile.android.core.featureflags.domain.usecase.updateuserfeature;

import kotlin.coroutines.Continuation;

public interface UpdateUserFeatureUseCase {
    Object invoke(String featureId, boolean isEnabled, Continuation continuation);
}

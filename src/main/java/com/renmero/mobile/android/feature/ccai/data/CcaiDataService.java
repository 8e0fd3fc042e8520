/*
 * A suspending call that submits a map of data, written in coroutine form with an explicit
 * Continuation parameter and an Object return.
 */
package com.renmero.mobile.android.feature.ccai.data;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface CcaiDataService {

    Object submitData(@NotNull Map data, @NotNull Continuation $completion);
}

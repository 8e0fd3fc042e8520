/*
 * Defines a callable use case that streams ContentBlock values as a Kotlin Flow.
 */
package com.renmero.mobile.android.lib.contentblock.domain.usecase;

import com.renmero.mobile.android.lib.contentblock.domain.model.ContentBlock;

import kotlinx.coroutines.flow.Flow;

public interface ContentBlockObserveUseCase {

    Flow<ContentBlock> invoke();
}

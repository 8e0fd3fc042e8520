package com.renmero.mobile.android.lib.contentblock.domain;

import com.renmero.mobile.android.lib.contentblock.domain.model.ContentBlock;

import kotlinx.coroutines.flow.Flow;

/**
 * The content block as the Kotlin use cases observe it: the latest loaded block, null when there
 * is none or the last load failed. isEnabled tells whether the last load failed, so a reload is due.
 */
public interface IContentBlockRepository {

    Flow<ContentBlock> observeState();

    void reload();

    boolean isEnabled();
}

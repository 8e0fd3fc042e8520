/*
 * Defines a use case returning a Flow that emits lists of top tabs.
 */
package com.renmero.mobile.android.lib.toptabs.domain.usecase;

import com.renmero.mobile.android.lib.toptabs.domain.model.TopTab;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface ObserveTopTabsUseCase {

    Flow<List<TopTab>> invoke();
}

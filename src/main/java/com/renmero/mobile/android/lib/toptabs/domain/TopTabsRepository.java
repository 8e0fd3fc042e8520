/*
 * Defines a tab source whose suspending loadTabs yields only a Unit-or-Throwable Result, so the
 * tab list itself is read from the Flow returned by observeTabs.
 */
package com.renmero.mobile.android.lib.toptabs.domain;

import com.renmero.mobile.android.core.util.archcomponents.result.Result;
import com.renmero.mobile.android.lib.toptabs.domain.model.TopTab;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface TopTabsRepository {

    Object loadTabs(Continuation<? super Result<Unit, ? extends Throwable>> continuation);

    Flow<List<TopTab>> observeTabs();
}

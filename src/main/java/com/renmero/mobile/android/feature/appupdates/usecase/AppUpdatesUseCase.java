/*
 * Collects one AppUpdateAction from each checker, in list order, and returns the first that is an
 * UpdateAction, or NoAction if none is or the list is empty. For example, results NoAction, update
 * X, update Y give X, even though the third checker was still queried.
 */
package com.renmero.mobile.android.feature.appupdates.usecase;

import com.renmero.mobile.android.lib.appupdates.AppUpdateAction;
import com.renmero.mobile.android.lib.appupdates.checker.AppUpdateChecker;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AppUpdatesUseCase implements com.renmero.mobile.android.lib.appupdates.usecase.AppUpdatesUseCase {

    public final List checkers;

    public AppUpdatesUseCase(List checkers) {
        super();
        this.checkers = checkers;
    }

    @Override
    public AppUpdateAction getAppUpdate() {
        Iterable<AppUpdateChecker> checkerIterable = (Iterable<AppUpdateChecker>) checkers;
        // Presizes the list to the checker count, or to 10 when the iterable is not a Collection.
        ArrayList<AppUpdateAction> actions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(checkerIterable, 10));
        for (AppUpdateChecker checker : checkerIterable) {
            actions.add(checker.getAppUpdate());
        }
        // Every checker runs; the first action that asks for an update wins.
        for (AppUpdateAction action : actions) {
            if (action instanceof AppUpdateAction.UpdateAction) {
                return action;
            }
        }
        return AppUpdateAction.NoAction.INSTANCE;
    }
}

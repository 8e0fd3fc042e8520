/*
 * Suspend-style instalments fetch for a raw list and a string identifier, returning Object.
 */
package com.renmero.mobile.android.lib.instalmentsbop.data;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface InstalmentsRemoteDataSource {
    Object fetchInstalments(List list, String identifier, Continuation continuation);
}

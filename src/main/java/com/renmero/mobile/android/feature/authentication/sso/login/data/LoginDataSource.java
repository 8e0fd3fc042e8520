/*
 * Declares one login call that takes a coroutine continuation.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.data;

public interface LoginDataSource {

    Object login(kotlin.coroutines.Continuation continuation);
}

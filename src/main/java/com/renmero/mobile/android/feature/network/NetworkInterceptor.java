/*
 * Lets OkHttp interceptors be typed as one app-level interface; it adds no members.
 */
package com.renmero.mobile.android.feature.network;

import okhttp3.Interceptor;

public interface NetworkInterceptor extends Interceptor {
}

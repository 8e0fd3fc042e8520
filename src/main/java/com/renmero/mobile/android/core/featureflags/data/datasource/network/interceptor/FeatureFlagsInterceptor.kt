/*
 * Adds an override-features header carrying the stored user id to outgoing requests when the build
 * is a release build or the user-toggling flag is on. If there is no user id, or neither condition
 * holds, the request passes through unchanged.
 */
package com.renmero.mobile.android.core.featureflags.data.datasource.network.interceptor

import com.renmero.mobile.android.core.AppBuildInfo
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.data.FeatureFlagsRepository
import okhttp3.Interceptor
import okhttp3.Response

class FeatureFlagsInterceptor(private val repository: FeatureFlagsRepository, private val appConfig: AppBuildInfo) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Because || short-circuits, release builds never call repository.isFeatureEnabled.
        return if (appConfig.isReleaseBuild() || repository.isFeatureEnabled(FeatureFlag.USER_FEATURE_FLAG_TOGGLING.id)) {
            val userId = repository.getUserId()
            // Null and empty ids both skip the header, so it is never sent empty.
            if (userId.isNullOrEmpty()) {
                chain.proceed(chain.request())
            } else {
                val testRequest = chain.request()
                    .newBuilder()
                    .header(OVERRIDE_FEATURES_HEADER, userId)
                    .build()

                chain.proceed(testRequest)
            }
        } else {
            chain.proceed(chain.request())
        }
    }

    companion object {
        private const val OVERRIDE_FEATURES_HEADER = "Ecom-Override-Features"
    }
}

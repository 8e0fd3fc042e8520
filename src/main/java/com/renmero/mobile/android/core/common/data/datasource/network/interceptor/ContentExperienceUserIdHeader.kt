package com.renmero.mobile.android.core.common.data.datasource.network.interceptor

/**
 * Marks a rest call that goes out with the content-experience user id header.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ContentExperienceUserIdHeader

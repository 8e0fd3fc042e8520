package com.renmero.mobile.android.feature.accessibilitysettings.di

import com.renmero.mobile.android.feature.accessibilitysettings.data.AccessibilitySettingsApi
import retrofit2.Retrofit
import retrofit2.create

abstract class AccessibilitySettingsDi {

    companion object {
        /**
         * create() infers AccessibilitySettingsApi from the return type, and Retrofit builds it.
         */
        fun createService(retrofit: Retrofit): AccessibilitySettingsApi = retrofit.create()
    }
}

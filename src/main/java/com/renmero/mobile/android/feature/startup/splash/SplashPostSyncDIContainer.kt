/*
 * Bundles thirteen startup dependencies into one object that the injector builds through its
 * annotated constructor, so a consumer can take one parameter instead of each service separately.
 * It holds no logic of its own. Being a data class, it only adds equality, hashing, copy and
 * component functions over all of the properties.
 */
package com.renmero.mobile.android.feature.startup.splash

import javax.inject.Inject
import com.renmero.mobile.android.core.analytics.AnalyticsReporter
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseAnalyticsReporter
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.ContextConfigurer
import com.renmero.mobile.android.lib.appupdates.usecase.AppUpdatesUseCase
import com.renmero.mobile.android.lib.braze.BrazeTracker
import com.renmero.mobile.android.lib.config.domain.usecase.ConfigFlowUseCase
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.mmp.MmpSession
import com.renmero.mobile.android.lib.notification.NotificationManager2
import com.renmero.mobile.android.lib.rokt.RoktVisibilityListener
import com.renmero.mobile.android.lib.tracking.api.AnalyticsTracker
import com.renmero.mobile.android.lib.userconsent.ConsentManager

/**
 * Every property is a read-only val set once at construction, so an instance never swaps a
 * dependency. copy() is the only way to get one with a different member, and two instances are
 * equal only when each pair of members is equal.
 */
data class SplashPostSyncDIContainer @Inject constructor(
    val userConsent: ConsentManager,
    val updateChecker: AppUpdatesUseCase,
    val mmpService: MmpSession,
    val roktService: RoktVisibilityListener,
    val brazeService: BrazeTracker,
    val facebookLogger: AnalyticsTracker,
    val firebaseAnalytics: FirebaseAnalyticsReporter,
    val remoteSession: ContextConfigurer,
    val adobeNotification: NotificationManager2,
    val pushNotificationEventReporter: AnalyticsReporter,
    val config: ConfigModel,
    val isFeatureEnabled: IsFeatureEnabledUseCase,
    val configSyncStateUseCase: ConfigFlowUseCase,
)

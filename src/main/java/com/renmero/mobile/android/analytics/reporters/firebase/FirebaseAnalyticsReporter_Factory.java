/*
 * Assembles a FirebaseAnalyticsReporter from ten dependencies, each held in its own public
 * provider field. get() resolves every provider once per call, in the order the constructor
 * expects, and newInstance passes the ten values straight to the constructor, so each call builds
 * a new reporter. All ten fields must be assigned before the first get(), because any null field
 * throws NullPointerException when its turn comes.
 */
package com.renmero.mobile.android.analytics.reporters.firebase;

import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.webservices.server.ServerSettings;
import com.renmero.mobile.android.lib.config.model.Config;
import com.renmero.mobile.android.network.DeviceIdentifier;
import com.renmero.mobile.android.network.NetworkTypeProvider;
import com.renmero.mobile.android.service.analytics.CommonEventDataProvider;
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseAnalyticsBridge;
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseReporterServices;
import com.renmero.mobile.android.service.userconsent.api.ConsentedPreferencesStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FirebaseAnalyticsReporter_Factory implements Factory<FirebaseAnalyticsReporter> {
  public Provider<FirebaseAnalyticsBridge> bridgeProvider;

  public Provider<ServerSettings> settingsProvider;

  public Provider<NetworkTypeProvider> networkTypeProvider;

  public Provider<CommonEventDataProvider> commonEventDataProvider;

  public Provider<ConsentedPreferencesStore> consentedPreferencesProvider;

  // The map is raw-typed, which the rawtypes suppression covers; it is passed as the reporter's
  // updatedFields argument, and its key and value types are not checked here.
  public Provider<Map> mapProvider;

  public Provider<DeviceIdentifier> deviceIdentifierProvider;

  public Provider<PreferenceStore> preferenceStoreProvider;

  public Provider<FirebaseReporterServices> servicesProvider;

  public Provider<Config> configProvider;

  @Override
  public FirebaseAnalyticsReporter get() {
    // Java evaluates these arguments left to right, so if, say, the sixth field mapProvider is
    // null, the first five providers have already been called before the NullPointerException.
    return newInstance(bridgeProvider.get(), settingsProvider.get(), networkTypeProvider.get(), commonEventDataProvider.get(), consentedPreferencesProvider.get(), mapProvider.get(), deviceIdentifierProvider.get(), preferenceStoreProvider.get(), servicesProvider.get(), configProvider.get());
  }

  public static FirebaseAnalyticsReporter newInstance(FirebaseAnalyticsBridge bridge,
      ServerSettings settings, NetworkTypeProvider networkTypeProvider,
      CommonEventDataProvider commonEventDataProvider,
      ConsentedPreferencesStore consentedPreferencesStore,
      Map updatedFields, DeviceIdentifier deviceIdentifier,
      PreferenceStore preferenceStore, FirebaseReporterServices services, Config config) {
    return new FirebaseAnalyticsReporter(bridge, settings, networkTypeProvider, commonEventDataProvider, consentedPreferencesStore, updatedFields, deviceIdentifier, preferenceStore, services, config);
  }
}

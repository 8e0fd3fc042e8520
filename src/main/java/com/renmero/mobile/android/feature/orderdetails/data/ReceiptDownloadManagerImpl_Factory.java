/*
 * Assembles ReceiptDownloadManagerImpl for injection from four dependencies: an Android Context,
 * the platform DownloadManager, ServerSettings and an EncryptedPreferenceStore. get() fetches one
 * of each from its provider and forwards them to newInstance, which calls the constructor.
 */
package com.renmero.mobile.android.feature.orderdetails.data;

import android.app.DownloadManager;
import android.content.Context;

import com.renmero.mobile.android.core.common.datamodel.preference.EncryptedPreferenceStore;
import com.renmero.mobile.android.core.webservices.server.ServerSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class ReceiptDownloadManagerImpl_Factory implements Factory<ReceiptDownloadManagerImpl> {
  // All four provider fields must be set before get() is called, since get() reads each one
  // without a null check.
  public Provider<Context> contextProvider;

  public Provider<DownloadManager> downloadManagerProvider;

  public Provider<ServerSettings> settingsProvider;

  public Provider<EncryptedPreferenceStore> preferenceStoreProvider;

  @Override
  public ReceiptDownloadManagerImpl get() {
    // Java evaluates these arguments left to right, so the providers are queried in declaration
    // order, once each per call.
    return newInstance(contextProvider.get(), downloadManagerProvider.get(), settingsProvider.get(), preferenceStoreProvider.get());
  }

  public static ReceiptDownloadManagerImpl newInstance(Context context,
      DownloadManager downloadManager, ServerSettings settings,
      EncryptedPreferenceStore preferenceStore) {
    return new ReceiptDownloadManagerImpl(context, downloadManager, settings, preferenceStore);
  }
}

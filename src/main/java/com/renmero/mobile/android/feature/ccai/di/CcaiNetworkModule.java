/*
 * A Hilt module in the singleton component that provides the Retrofit-built sign API and the
 * contact-center preference store. The store is an EncryptedSharedPreferences file protected by an
 * AES-256-GCM master key. If creating the key or the file throws, the failure is logged and plain
 * private SharedPreferences with the same file name is returned.
 */
package com.renmero.mobile.android.feature.ccai.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.renmero.mobile.android.feature.ccai.data.CcaiSignApi;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;
import timber.log.Timber;

public interface CcaiNetworkModule {
    /**
     * Exposes the module's single instance so the static binding classes can call its provider
     * methods directly.
     */
    Providers providers = Providers.INSTANCE;

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
    public final class Providers {
        public static final Providers INSTANCE = new Providers();

        @dagger.Provides
        public final CcaiSignApi provideCcaiApi(@NotNull Retrofit retrofit) {
            return retrofit.create(CcaiSignApi.class);
        }

        @dagger.Provides
        public final SharedPreferences provideEncryptedPreferences(@dagger.hilt.android.qualifiers.ApplicationContext Context context) {
            SharedPreferences sharedPreferences;
            try {
                MasterKey masterKey = new MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
                // Keys are encrypted with AES256_SIV and values with AES256_GCM.
                sharedPreferences = EncryptedSharedPreferences.create(context, "contact_center_store", masterKey,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            } catch (Exception exception) {
                Timber.e(exception,
                        "Failed to create EncryptedSharedPreferences for ccai, falling back to plain SharedPreferences");
                // This fallback path stores the data without encryption.
                sharedPreferences = context.getSharedPreferences("contact_center_store", Context.MODE_PRIVATE);
            }
            return sharedPreferences;
        }
    }
}

/*
 * Loads the company through a local cache and a remote source and reports the result to a
 * LoadDataCallback. Normally loadCompany asks the local source first and asks the remote one only
 * on a miss; a remote result is saved locally before the caller hears of it. invalidate sets a
 * flag that makes the next loadCompany skip the cache and go straight to the remote source, and
 * the flag clears only when a remote load succeeds. loadLocalCompany reads the cache alone and
 * ignores the flag.
 */
package co.lorbemex.android.clean.data.company;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.lorbemex.android.clean.data.company.source.CompanyLocalDataSource;
import co.lorbemex.android.clean.data.company.source.CompanyRemoteDataSource;
import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.domain.company.CompanyRepository;
import co.lorbemex.android.clean.entity.company.Company;

import java.lang.ref.WeakReference;

public class CompanyRepositoryImpl implements CompanyRepository {
    @Nullable
    public static WeakReference<CompanyRepositoryImpl> instanceRef;

    @NonNull
    public final CompanyDataSource localSource;
    @NonNull
    public final CompanyDataSource remoteSource;

    /**
     * Set by invalidate and read on each loadCompany. It stays true after a failed remote load, so
     * every later load keeps going remote until one succeeds.
     */
    public boolean forceRemote;

    public CompanyRepositoryImpl(@NonNull CompanyLocalDataSource localDataSource,
                                 @NonNull CompanyRemoteDataSource remoteDataSource) {
        localSource = localDataSource;
        remoteSource = remoteDataSource;
    }

    @Override
    public final void loadCompany(@NonNull final LoadDataCallback<Company> callback) {
        // Forced path: the local source is not consulted at all, even when it holds a company.
        if (forceRemote) {
            remoteSource.loadCompany(new LoadDataCallback<Company>() {
                @Override
                public final void onDataLoaded(Company company) {
                    // Cache the company
                    localSource.saveCompany(company);

                    // Callback
                    callback.onDataLoaded(company);

                    forceRemote = false;
                }

                @Override
                public final void onDataNotAvailable() {
                    callback.onDataNotAvailable();
                }
            });

            // Returning here keeps the forced call from also starting the cache-first lookup
            // below.
            return;
        }

        // Try to get from the local data service
        localSource.loadCompany(new LoadDataCallback<Company>() {
            @Override
            public final void onDataLoaded(Company company) {
                // Local service returned the company, trigger the callback with the company
                callback.onDataLoaded(company);
            }

            @Override
            public final void onDataNotAvailable() {
                // Failed to get the company from the local data
                // Try to get from remote data
                remoteSource.loadCompany(new LoadDataCallback<Company>() {
                    @Override
                    public final void onDataLoaded(Company company) {
                        // Cache the company
                        localSource.saveCompany(company);

                        // Callback
                        callback.onDataLoaded(company);

                        // The flag is normally already false here, because this path runs only
                        // when it was false. The reset matters if invalidate was called while the
                        // lookups were pending.
                        forceRemote = false;
                    }

                    @Override
                    public final void onDataNotAvailable() {
                        callback.onDataNotAvailable();
                    }
                });
            }
        });
    }

    @Override
    public final void loadLocalCompany(@NonNull LoadDataCallback<Company> callback) {
        localSource.loadCompany(callback);
    }

    @Override
    public final void invalidate() {
        forceRemote = true;
    }
}

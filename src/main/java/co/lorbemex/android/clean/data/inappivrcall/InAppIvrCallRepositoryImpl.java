/*
 * Fronts the in-app IVR call data with two sources that split the work. Starting a call always
 * goes to the remote source, while the saved call arguments are read, saved and cleared only
 * through the local source. Neither source is used as a fallback for the other, so each operation
 * touches exactly one source.
 */
package co.lorbemex.android.clean.data.inappivrcall;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.lorbemex.android.clean.data.inappivrcall.source.InAppIvrCallLocalDataSource;
import co.lorbemex.android.clean.data.inappivrcall.source.InAppIvrCallRemoteDataSource;
import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.domain.inappivrcall.InAppIvrCallRepository;
import co.lorbemex.android.clean.entity.inappivrcall.InAppIvrCallArgs;

import java.lang.ref.WeakReference;
import java.util.Map;

public class InAppIvrCallRepositoryImpl implements InAppIvrCallRepository {

    @NonNull
    public final InAppIvrCallDataSource localSource;
    @NonNull
    public final InAppIvrCallDataSource remoteSource;

    @Nullable
    public static WeakReference<InAppIvrCallRepositoryImpl> instanceRef;

    /**
     * Create the InAppIvrCallRepositoryImpl with the data sources
     *
     * @param localInAppIvrCallDataSource The local data source
     * @param remoteSimpleDataSource The remote data source
     */
    public InAppIvrCallRepositoryImpl(@NonNull InAppIvrCallLocalDataSource localInAppIvrCallDataSource,
                                      @NonNull InAppIvrCallRemoteDataSource remoteSimpleDataSource) {
        localSource = localInAppIvrCallDataSource;
        remoteSource = remoteSimpleDataSource;
    }

    @Override
    public final void startIvrCall(String endUserId, int roomId, String deviceUuid, String callbackUrl,
                                   Map<String, Object> params, LoadDataCallback<String> callback) {
        // The data source takes deviceUuid before roomId, the reverse of this method's order, so
        // the arguments are swapped here. The callback is passed on untouched and receives
        // whatever the remote source reports.
        remoteSource.startIvrCall(endUserId, deviceUuid, roomId, callbackUrl, params, callback);
    }

    @Nullable
    @Override
    public final InAppIvrCallArgs getArgs() {
        return localSource.getArgs();
    }

    @Override
    public final void clearArgs() {
        localSource.clearArgs();
    }

    @Override
    public final void saveArgs(InAppIvrCallArgs args) {
        localSource.saveArgs(args);
    }
}

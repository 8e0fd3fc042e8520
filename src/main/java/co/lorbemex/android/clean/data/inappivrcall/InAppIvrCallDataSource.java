package co.lorbemex.android.clean.data.inappivrcall;

import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.entity.inappivrcall.InAppIvrCallArgs;

import java.util.Map;

/**
 * The in-app IVR call: started on the server, its arguments kept locally until the call ends.
 */
public interface InAppIvrCallDataSource {
    void startIvrCall(String endUserId, String deviceUuid, int roomId, String callbackUrl,
                      Map<String, Object> params, LoadDataCallback<String> callback);

    void saveArgs(InAppIvrCallArgs args);

    InAppIvrCallArgs getArgs();

    void clearArgs();
}

package co.lorbemex.android.clean.domain.inappivrcall;

import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.entity.inappivrcall.InAppIvrCallArgs;

import java.util.Map;

/**
 * The in-app IVR call: informed to the server, its arguments kept until the call ends.
 */
public interface InAppIvrCallRepository {
    void startIvrCall(String endUserId, int roomId, String deviceUuid, String callbackUrl,
                      Map<String, Object> params, LoadDataCallback<String> callback);

    InAppIvrCallArgs getArgs();

    void clearArgs();

    void saveArgs(InAppIvrCallArgs args);
}

/*
 * Persists the arguments of an in-app IVR call as one serialized string in a private preferences
 * file under the key "in_app_ivr_call_args". saveArgs overwrites any earlier value, getArgs
 * rebuilds the latest one and clearArgs deletes the key. The call-starting method does nothing
 * here and never invokes its callback; starting a call is handled by the remote source.
 */
package co.lorbemex.android.clean.data.inappivrcall.source;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.lorbemex.android.clean.data.inappivrcall.InAppIvrCallDataSource;
import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.entity.inappivrcall.InAppIvrCallArgs;
import co.lorbemex.android.commons.libs.uson.Serializer;
import co.lorbemex.android.commons.libs.uson.Uson;

import java.lang.ref.WeakReference;
import java.util.Map;

public class InAppIvrCallLocalDataSource implements InAppIvrCallDataSource {
    @Nullable
    public static WeakReference<InAppIvrCallLocalDataSource> instanceRef;

    @NonNull
    public final SharedPreferences preferences;
    @NonNull
    public final Serializer serializer;

    public InAppIvrCallLocalDataSource(@NonNull Context context, @NonNull Uson uson) {
        preferences = context.getSharedPreferences("co.lorbemex.android.data.in_app_ivr", Context.MODE_PRIVATE);
        serializer = uson;
    }

    @Override
    public final void startIvrCall(String endUserId, String deviceUuid, int roomId, String callbackUrl,
                                   Map<String, Object> params, LoadDataCallback<String> callback) {
        // Not used
    }

    @Override
    public final void saveArgs(InAppIvrCallArgs args) {
        String serialized = serializer.serialize(args, InAppIvrCallArgs.class);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getArgs call right after this sees the new value.
        preferences.edit()
                .putString("in_app_ivr_call_args", serialized)
                .apply();
    }

    @Nullable
    @Override
    public final InAppIvrCallArgs getArgs() {
        String serialized = preferences.getString("in_app_ivr_call_args", null);
        // After clearArgs, or before any save, the lookup returns null, and null is what gets
        // passed to the serializer.
        return serializer.deserialize(serialized, InAppIvrCallArgs.class);
    }

    @Override
    public final void clearArgs() {
        preferences.edit()
                .remove("in_app_ivr_call_args")
                .apply();
    }
}

/*
 * Stores the end user and a chosen language in one private preferences file, under the keys
 * "end_user" and "lang". Both getters read synchronously and answer through the callback before
 * they return, calling onDataNotAvailable when nothing usable is stored. The savers write with
 * apply, which updates the in-memory preferences at once, so a getter called afterwards in the
 * same process sees the new value.
 */
package co.lorbemex.android.clean.data.enduser;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.domain.enduser.EndUserRepository;
import co.lorbemex.android.clean.entity.enduser.EndUser;
import co.lorbemex.android.commons.libs.uson.Serializer;
import co.lorbemex.android.commons.libs.uson.Uson;

public class EndUserRepositoryImpl implements EndUserRepository {

    public static EndUserRepositoryImpl instance;

    @NonNull
    public final SharedPreferences preferences;

    @NonNull
    public final Serializer serializer;

    public EndUserRepositoryImpl(@NonNull Context context, @NonNull Uson uson) {
        preferences = context.getSharedPreferences("co.lorbemex.android.data.end_user", Context.MODE_PRIVATE);
        this.serializer = uson;
    }

    @Override
    public final void getEndUser(LoadDataCallback<EndUser> callback) {
        String serialized = preferences.getString("end_user", null);
        EndUser endUser = serializer.deserialize(serialized, EndUser.class);
        // A null result from the serializer is reported as not available rather than passed on.
        if (endUser != null) {
            callback.onDataLoaded(endUser);
        } else {
            callback.onDataNotAvailable();
        }
    }

    @Override
    public final void saveEndUser(EndUser user) {
        String serialized = serializer.serialize(user, EndUser.class);
        preferences.edit()
                .putString("end_user", serialized)
                .apply();
    }

    @Override
    public final void getLanguage(LoadDataCallback<String> callback) {
        String lang = preferences.getString("lang", null);
        if (lang != null) {
            callback.onDataLoaded(lang);
        } else {
            callback.onDataNotAvailable();
        }
    }

    @Override
    public final void saveLanguage(String lang) {
        // Passing null removes the key instead of storing it. For example, saveLanguage("es")
        // makes the next getLanguage deliver "es", and a later saveLanguage(null) makes it call
        // onDataNotAvailable.
        SharedPreferences.Editor editor = preferences.edit();
        (lang == null ?
                editor.remove("lang") :
                editor.putString("lang", lang)
        ).apply();
    }
}

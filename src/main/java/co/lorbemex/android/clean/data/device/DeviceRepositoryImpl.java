/*
 * Keeps device-level settings: a phone number serialized to a string in a private preferences
 * file, and language codes read once from an app resource array. savePhoneNumber and
 * getPhoneNumber share the "phone_number" key, so getPhoneNumber rebuilds the last saved value.
 */
package co.lorbemex.android.clean.data.device;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.lorbemex.android.R;
import co.lorbemex.android.clean.domain.device.DeviceRepository;
import co.lorbemex.android.clean.entity.device.PhoneNumber;
import co.lorbemex.android.commons.libs.uson.Serializer;
import co.lorbemex.android.commons.libs.uson.Uson;

import java.lang.ref.WeakReference;

public class DeviceRepositoryImpl implements DeviceRepository {

    public final String[] languageCodes;
    @NonNull
    public final SharedPreferences preferences;
    @NonNull
    public final Serializer serializer;

    @Nullable
    public static WeakReference<DeviceRepositoryImpl> instanceRef;

    public DeviceRepositoryImpl(@NonNull Context context, @NonNull Uson uson) {
            // Read once here. getLanguageCodes hands out this same array rather than a copy, so a
            // change made by one caller is seen by every later caller.
            languageCodes = context.getResources().getStringArray(R.array.ujet_language_codes);
        preferences = context.getSharedPreferences("co.lorbemex.android.data.device", Context.MODE_PRIVATE);
        serializer = uson;
    }

    @Override
    public final void savePhoneNumber(@Nullable PhoneNumber phoneNumber) {
        String serialized = serializer.serialize(phoneNumber, PhoneNumber.class);
        preferences.edit()
                .putString("phone_number", serialized)
                .apply();
    }

    @NonNull
    @Override
    public final String[] getLanguageCodes() {
        return languageCodes;
    }

    @Nullable
    @Override
    public final PhoneNumber getPhoneNumber() {
        String serialized = preferences.getString("phone_number", null);
        // When nothing was ever saved, the lookup yields null, and that null is what the
        // serializer is asked to deserialize.
        return serializer.deserialize(serialized, PhoneNumber.class);
    }
}

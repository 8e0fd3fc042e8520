package co.lorbemex.android.clean.entity.company;

import co.lorbemex.android.commons.libs.uson.SerializedName;

/**
 * The company's after-hours setting: whether the after-hours message is on.
 */
public class AfterHoursSetting {

    @SerializedName("enabled") private boolean isEnabled;

    public final boolean isEnabled() {
        return isEnabled;
    }
}

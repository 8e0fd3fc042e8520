package co.lorbemex.android.clean.entity.menu;

import co.lorbemex.android.clean.entity.menu.setting.AfterHoursMenuSetting;
import co.lorbemex.android.clean.entity.menu.setting.SdkMenuSetting;
import co.lorbemex.android.commons.libs.uson.SerializedName;

/**
 * One entry of a menu's settings array; each entry holds one kind of setting.
 */
public class MenuSetting {

    @SerializedName("sdk")
    private SdkMenuSetting sdkMenuSetting;

    @SerializedName("after_hours")
    private AfterHoursMenuSetting afterHoursMenuSetting;

    public SdkMenuSetting getSdkMenuSetting() {
        return sdkMenuSetting;
    }

    public AfterHoursMenuSetting getAfterHoursMenuSetting() {
        return afterHoursMenuSetting;
    }
}

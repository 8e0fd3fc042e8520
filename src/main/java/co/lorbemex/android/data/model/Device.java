/*
 * Device registration record mapped to JSON keys. The token constructor fixes device_type to
 * "android", while deviceId is set only by deserialization. The no-argument constructor leaves
 * every field at its default.
 */
package co.lorbemex.android.data.model;

import co.lorbemex.android.commons.libs.uson.SerializedName;

public class Device {
    @SerializedName("id")
    private int deviceId;

    @SerializedName("device_token")
    private String deviceToken;

    @SerializedName("device_type")
    private String deviceType;

    @SerializedName("phone_number")
    private String phoneNumber;

    public Device() {
    }

    public Device(String deviceToken) {
        this.deviceToken = deviceToken;
        this.deviceType = "android";
    }

    public final int getDeviceId() {
        return deviceId;
    }

    public final void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}

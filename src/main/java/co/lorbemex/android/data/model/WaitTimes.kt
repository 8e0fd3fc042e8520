package co.lorbemex.android.data.model

import co.lorbemex.android.commons.libs.uson.SerializedName

/**
 * Expected wait times of a menu, in seconds.
 */
class WaitTimes {
    @SerializedName("chat_wait_time")
    var chatWaitTime: Int = 0

    @SerializedName("call_wait_time")
    var callWaitTime: Int = 0

    @SerializedName("expected_wait_time")
    var expectedWaitTime: Int = 0
}

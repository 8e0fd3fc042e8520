/*
 * Describes a smart action in progress: its id, its type and whether the agent requested it. These
 * are stored under the JSON keys smart_action_id, type and agent. The no-argument constructor
 * leaves the id 0, the type null and the flag false.
 */
package co.lorbemex.android.data.model;

import co.lorbemex.android.commons.libs.uson.SerializedName;
import co.lorbemex.android.smartaction.data.SmartActionType;

public class OngoingSmartAction {
    @SerializedName("smart_action_id")
    private int smartActionId;

    @SerializedName("type")
    private SmartActionType type;

    @SerializedName("agent")
    private boolean isAgentRequest;

    public OngoingSmartAction(int smartActionId, SmartActionType smartActionType, boolean isAgentRequest) {
        this.smartActionId = smartActionId;
        this.type = smartActionType;
        this.isAgentRequest = isAgentRequest;
    }

    public OngoingSmartAction() {
    }

    public final int getSmartActionId() {
        return smartActionId;
    }

    public final SmartActionType getType() {
        return type;
    }

    public final boolean isAgentRequest() {
        return isAgentRequest;
    }
}

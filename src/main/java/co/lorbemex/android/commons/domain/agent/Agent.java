/*
 * Holds an agent record whose fields are mapped to JSON keys through the SerializedName
 * annotation, and compares agents by value over id, name, first name and avatar URL. The join
 * timestamp is left out of both equals and hashCode, so two agents that differ only in join time
 * compare equal and hash alike. getDisplayName prefers the first name and falls back to the full
 * name when the first name is null.
 */
package co.lorbemex.android.commons.domain.agent;

import co.lorbemex.android.commons.libs.uson.SerializedName;

public class Agent {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("avatar_url")
    private String avatarUrl;
    @SerializedName("joined_timestamp")
    private long joinTime;

    public Agent() {
    }

    /**
     * This constructor copies name into firstName as well, so getDisplayName returns that same
     * name.
     */
    public Agent(int id, String name, String avatarUrl) {
        this.id = id;
        this.name = name;
        this.firstName = name;
        this.avatarUrl = avatarUrl;
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Agent)) {
            return false;
        }

        Agent otherAgent = (Agent) o;

        // Each string comparison treats two nulls as equal, while a null on one side only makes
        // the agents unequal.
        return id == otherAgent.id
                && (name == null && otherAgent.name == null || (name != null && name.equals(otherAgent.name)))
                && (firstName == null && otherAgent.firstName == null || (firstName != null && firstName.equals(otherAgent.firstName)))
                && (avatarUrl == null && otherAgent.avatarUrl == null || (avatarUrl != null && avatarUrl.equals(otherAgent.avatarUrl)));
    }

    @Override
    public int hashCode() {
        // Mixes the same four fields as equals with the usual 31 multiplier, counting a null as 0,
        // so agents that are equal also hash alike.
        int result = id;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
        result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
        return result;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getDisplayName() {
        if (firstName != null) {
            return firstName;
        } else {
            return name;
        }
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public long getJoinTime() {
        return joinTime;
    }
}

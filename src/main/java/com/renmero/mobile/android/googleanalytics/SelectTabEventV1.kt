/*
 * Records a tab selection as an analytics event named select_tab, with a numeric id and index plus
 * location, name and target strings. All five fields feed equality, hashing and toString in the
 * same order, so equal arguments give equal events with equal hashes.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class SelectTabEventV1 : GoogleAnalyticsEvent {
    public val id: Double

    public val index: Double

    public val location: String

    public val name: String

    public val target: String

    @SerialName(value = "event")
    public override val event: String = "select_tab"

    constructor(
        id: Double,
        index: Double,
        location: String,
        name: String,
        target: String
    ) {
        this.id = id
        this.index = index
        this.location = location
        this.name = name
        this.target = target
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectTabEventV1) return false
        // Numeric fields go through compareTo, so a NaN id or index equals another NaN and 0.0
        // differs from -0.0. Double.hashCode makes the same distinctions.
        if (this.id.compareTo(other.id) != 0) return false
        if (this.index.compareTo(other.index) != 0) return false
        if (this.location != other.location) return false
        if (this.name != other.name) return false
        if (this.target != other.target) return false
        return true
    }

    override fun hashCode(): Int {
        // For fields a, b and c the pattern gives (a*31 + b)*31 + c. With five fields, the id hash
        // is therefore scaled by 31 four times.
        var result = id.hashCode()
        result = result * 31 + index.hashCode()
        result = result * 31 + location.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + target.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectTabEventV1(id=" + id + ", index=" + index + ", location=" + location + ", name=" + name + ", target=" + target + ')'
    }
}

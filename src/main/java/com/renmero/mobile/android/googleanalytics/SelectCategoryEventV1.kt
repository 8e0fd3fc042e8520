/*
 * Records a category selection as an analytics event named select_category, carrying the category
 * id, its location and its name. These three strings drive equality, hashing and toString alike,
 * so events built from identical arguments can stand in for each other in sets and maps.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class SelectCategoryEventV1 : GoogleAnalyticsEvent {
    public val id: String

    public val location: String

    public val name: String

    @SerialName(value = "event")
    public override val event: String = "select_category"

    constructor(id: String,location: String,name: String) {
        this.id = id
        this.location = location
        this.name = name
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectCategoryEventV1) return false
        if (this.id != other.id) return false
        if (this.location != other.location) return false
        if (this.name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running result by 31 before adding the next field, so field
        // order matters. Swapping the location and name values usually changes the hash.
        var result = id.hashCode()
        result = result * 31 + location.hashCode()
        result = result * 31 + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectCategoryEventV1(id=" + id + ", location=" + location + ", name=" + name + ')'
    }
}

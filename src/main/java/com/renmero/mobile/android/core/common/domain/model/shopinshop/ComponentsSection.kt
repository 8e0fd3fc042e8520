/*
 * Groups an ordered list of components under an id, a layout, a container type and an optional
 * label, with hand-written equality, hashing and text form over all five fields.
 */
package com.renmero.mobile.android.core.common.domain.model.shopinshop

class ComponentsSection(
    val id: String,
    val layout: ComponentLayout,
    val componentContainerType: ComponentContainerType,
    val components: List<Component>,
    val label: String? = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComponentsSection) return false

        if (id != other.id) return false
        if (layout != other.layout) return false
        if (componentContainerType != other.componentContainerType) return false
        // List equality compares element by element in order, using Component's data-class equals,
        // so the same components in another order make sections unequal.
        if (components != other.components) return false
        // The label defaults to "" but may be null; null and "" are unequal here.
        if (label != other.label) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + layout.hashCode()
        result = 31 * result + componentContainerType.hashCode()
        result = 31 * result + components.hashCode()
        // Null contributes 0, and so does "", so those two labels hash alike even though equals
        // tells them apart.
        result = 31 * result + (label?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ComponentsSection(id=$id, layout=$layout, " +
                "componentContainerType=$componentContainerType, components=$components, " +
                "label=$label)"
    }
}

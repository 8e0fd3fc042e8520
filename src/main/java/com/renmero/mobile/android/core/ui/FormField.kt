/*
 * Holds one form field's displayed state and parcels it by hand, with equals, hashCode and
 * toString comparing and printing every property. writeToParcel writes the properties in a fixed
 * order, and FormFieldCreator.createFromParcel reads them back in exactly that order. Validations
 * go in as a count followed by each option. Android finds the creator through the static CREATOR
 * field.
 */
package com.renmero.mobile.android.core.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * Field model that has all information which is displayed on UI.
 */
public class FormField(
    val fieldId: String,
    val fieldValue: String = "",
    val fieldLabel: String = "",
    val validations: List<SelectionOption> = emptyList(),
    val errorMessage: String? = null,
    val isRequired: Boolean = false,
    val isEnabled: Boolean = true,
    val placeholder: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order here and the read order in createFromParcel must stay identical, so a new
     * property has to be added to both at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fieldId)
        dest.writeString(fieldValue)
        dest.writeString(fieldLabel)
        // The size prefix tells the reader how many options follow; two options write 2, then two
        // parcelable entries.
        dest.writeInt(validations.size)
        validations.forEach { dest.writeParcelable(it, flags) }
        dest.writeString(errorMessage)
        // Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (isRequired) 1 else 0)
        dest.writeInt(if (isEnabled) 1 else 0)
        dest.writeString(placeholder)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormField) return false

        if (fieldId != other.fieldId) return false
        if (fieldValue != other.fieldValue) return false
        if (fieldLabel != other.fieldLabel) return false
        // List equality compares the options pairwise in order, so it depends on SelectionOption's
        // own equals.
        if (validations != other.validations) return false
        if (errorMessage != other.errorMessage) return false
        if (isRequired != other.isRequired) return false
        if (isEnabled != other.isEnabled) return false
        if (placeholder != other.placeholder) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fieldId.hashCode()
        result = 31 * result + fieldValue.hashCode()
        result = 31 * result + fieldLabel.hashCode()
        result = 31 * result + validations.hashCode()
        // A null errorMessage adds 0, so null fields still give a stable hash.
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        result = 31 * result + isRequired.hashCode()
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FormField(id=$fieldId, value=$fieldValue, label=$fieldLabel, validations=$validations, " +
            "error=$errorMessage, isRequired=$isRequired, isEnabled=$isEnabled, placeholder=$placeholder)"
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<FormField> = FormFieldCreator()
    }

    class FormFieldCreator : Parcelable.Creator<FormField> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): FormField {
            // The !! throws if one of the first three strings comes back null; writeToParcel
            // always writes them from non-null properties.
            val id = source.readString()!!
            val value = source.readString()!!
            val label = source.readString()!!
            val validationSize = source.readInt()
            val validations = ArrayList<SelectionOption?>(validationSize)
            for (i in 0 until validationSize) {
                // Loading with FormField's class loader lets the parcel build SelectionOption
                // instances; readParcelable returns a nullable result, so the list is declared
                // with nullable elements.
                validations += source.readParcelable<SelectionOption>(FormField::class.java.classLoader)
            }
            val error = source.readString()
            val isRequired = source.readInt() != 0
            val isEnabled = source.readInt() != 0
            val placeholder = source.readString()

            return FormField(
                fieldId = id,
                fieldValue = value,
                fieldLabel = label,
                validations = validations as List<SelectionOption>,
                errorMessage = error,
                isRequired = isRequired,
                isEnabled = isEnabled,
                placeholder = placeholder
            )
        }

        override fun newArray(size: Int): Array<FormField?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds the display state of a dropdown input: a title, placeholder, optional error text,
 * mandatory flag, its options and which one is selected. Both the state and each option serialise
 * themselves by hand through Parcel, so they can travel in Bundles. Each creator reads fields back
 * in exactly the order writeToParcel writes them. For the state that order is title,
 * selectedIndex, placeholder, errorText, mandatory as an int, option count, then each option's id,
 * title and subtitle. Changing one side without the other corrupts every field after the change.
 */
package com.renmero.mobile.android.core.ui.salt.legacy.inputfield

import android.os.Parcel
import android.os.Parcelable

data class DropdownInputViewState(
    val title: String,
    val selectedIndex: Int = -1,
    val placeholderText: String,
    val errorText: String? = null,
    val mandatory: Boolean = false,
    val options: List<DropdownOption> = emptyList(),
) : Parcelable {

    /**
     * A selectedIndex of -1 means nothing is selected and gives null. Any other value must be a
     * valid index into options, because it is used directly.
     */
    val selectedOption: DropdownOption?
        get() = if (selectedIndex != -1) options[selectedIndex] else null

    data class DropdownOption(
        val id: String,
        val title: String,
        val subtitle: String? = null,
    ) : Parcelable {

        companion object {

            @JvmField
            val CREATOR = DropdownOptionCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(title)
            dest.writeString(subtitle)
        }

        class DropdownOptionCreator : Parcelable.Creator<DropdownOption> {
            /**
             * The id and title are asserted non-null because writeToParcel always writes them from
             * non-null properties. The subtitle may legitimately come back null.
             */
            override fun createFromParcel(parcel: Parcel) = DropdownOption(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<DropdownOption>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(selectedIndex)
        dest.writeString(placeholderText)
        dest.writeString(errorText)
        // Parcel has no Boolean write here, so the flag is stored as 1 or 0 and read back as "not
        // 0".
        dest.writeInt(if (mandatory) 1 else 0)
        // The count goes before the options because they are written inline with no terminator.
        // The reader needs the count to know how many to read.
        dest.writeInt(options.size)
        options.forEach { option -> option.writeToParcel(dest, flags) }
    }

    companion object {

        @JvmField
        val CREATOR = DropdownInputViewStateCreator()
    }

    class DropdownInputViewStateCreator : Parcelable.Creator<DropdownInputViewState> {

        override fun createFromParcel(parcel: Parcel): DropdownInputViewState {
            val title = parcel.readString()!!
            val selectedIndex = parcel.readInt()
            val placeholderText = parcel.readString()!!
            val errorText = parcel.readString()
            val mandatory = parcel.readInt() != 0
            val optionsCount = parcel.readInt()
            // This reads optionsCount options one after another from the same parcel position. For
            // example, a count of 2 consumes two id/title/subtitle triples.
            val options = MutableList(optionsCount) { DropdownOption.CREATOR.createFromParcel(parcel) }

            return DropdownInputViewState(
                title = title,
                selectedIndex = selectedIndex,
                placeholderText = placeholderText,
                errorText = errorText,
                mandatory = mandatory,
                options = options,
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<DropdownInputViewState>(size)
    }
}

/*
 * Describes the button a product UI shows: either the stock default or one with custom text, style
 * and size. Both variants are Parcelable, and each writes its own fields and supplies a CREATOR
 * that reads them back in the same order. The parcel holds no marker for the variant, so the
 * reader must already know which CREATOR to use. Unparceling a default yields the shared DEFAULT
 * instance, which equality treats as equal to any other default.
 */
package com.renmero.mobile.android.lib.product.ui.model

import android.os.Parcel
import android.os.Parcelable

import com.renmero.mobile.android.salt.components.button.ButtonSize
import com.renmero.mobile.android.salt.components.button.ButtonStyle

sealed class ButtonModel : Parcelable {
    class DefaultButtonModel : ButtonModel() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            // The reader consumes this int before returning DEFAULT, so the parcel position stays
            // in step with what was written.
            parcel.writeInt(1)
        }

        /**
         * Every default instance equals every other, so the fixed hash below stays consistent with
         * equals.
         */
        override fun equals(other: Any?): Boolean = other is DefaultButtonModel

        // Same fixed hash for every instance
        override fun hashCode(): Int {
            return -1771351150
        }

        override fun toString(): String {
            return "Default"
        }

        companion object {
            val DEFAULT = DefaultButtonModel()

            @JvmField
            val CREATOR = object : Parcelable.Creator<DefaultButtonModel> {
                override fun createFromParcel(parcel: Parcel): DefaultButtonModel {
                    parcel.readInt()
                    // Returning the shared instance is sound because equality cannot tell default
                    // instances apart.
                    return DEFAULT
                }

                override fun newArray(size: Int): Array<DefaultButtonModel?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class CustomButtonModel(
        val text: String,
        val buttonType: ButtonStyle,
        val buttonSize: ButtonSize,
    ) : ButtonModel() {

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is CustomButtonModel) {
                return false
            }
            if (text != other.text) {
                return false
            }
            if (buttonType != other.buttonType) {
                return false
            }
            return buttonSize == other.buttonSize
        }

        /**
         * Combines the same three fields that equals compares, so equal models hash alike.
         */
        override fun hashCode(): Int {
            var result = text.hashCode()
            result = 31 * result + buttonType.hashCode()
            result = 31 * result + buttonSize.hashCode()
            return result
        }

        override fun toString(): String {
            return "Custom(text=$text, buttonType=$buttonType, buttonSize=$buttonSize)"
        }

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            // The order here (text, style, size) must match the reads in createFromParcel. Enums
            // are stored by constant name, so a renamed constant makes valueOf throw
            // IllegalArgumentException on older parcels.
            parcel.writeString(text)
            parcel.writeString(buttonType.name)
            parcel.writeString(buttonSize.name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CustomButtonModel> {
                override fun createFromParcel(parcel: Parcel): CustomButtonModel {
                    // The non-null assertions throw if a string is missing, which means the parcel
                    // was not written by this class's writeToParcel.
                    return CustomButtonModel(
                        parcel.readString()!!,
                        ButtonStyle.valueOf(parcel.readString()!!),
                        ButtonSize.valueOf(parcel.readString()!!),
                    )
                }

                override fun newArray(size: Int): Array<CustomButtonModel?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}

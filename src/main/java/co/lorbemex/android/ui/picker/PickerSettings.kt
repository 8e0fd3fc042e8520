/*
 * Carries a picker's display settings (an item list, a position and several color ints) from a
 * fluent Builder to Android components as a Parcelable. Builder fields are copied into a new
 * instance by build() through a private constructor. writeToParcel writes the list and then five
 * ints, and the Parcel constructor, reached through CREATOR, must read them back in exactly that
 * order.
 */
package co.lorbemex.android.ui.picker

import android.os.Parcel
import android.os.Parcelable
import co.lorbemex.android.ui.R

class PickerSettings : Parcelable {

    var items: List<String>? = null
    var colorTextCenter: Int = 0
    var colorTextNoCenter: Int = 0
    var backgroundColor: Int = 0
    var position: Int = 0
    var separatorColor: Int = 0

    /**
     * Zero means the parceled data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Any new field must be written here and read at the same point in the Parcel constructor,
        // or later reads will shift.
        dest.writeStringList(items)
        dest.writeInt(colorTextCenter)
        dest.writeInt(colorTextNoCenter)
        dest.writeInt(backgroundColor)
        dest.writeInt(position)
        dest.writeInt(separatorColor)
    }


    class Builder {
        var mItems: List<String>? = null
        /**
         * Builder color defaults are color resource ids, not resolved color values.
         */
        var colorTextCenter = R.color.ujet_primary
        var colorTextNoCenter = R.color.ujet_disabled
        var backgroundColor = R.color.ujet_background
        var position: Int = 0
        /**
         * Builder has no setter for this, so built instances keep 0 unless the field is assigned
         * directly.
         */
        var separatorColor: Int = 0

        fun withBackgroundColor(backgroundColor: Int): Builder {
            this.backgroundColor = backgroundColor
            return this
        }

        fun withItems(mItems: Array<String>, position: Int): Builder {
            // asList wraps the given array, so later changes to the array show through in the
            // items list.
            this.mItems = mItems.asList()
            this.position = position
            return this
        }

        fun withItems(mItems: List<String>, position: Int): Builder {
            this.mItems = mItems
            this.position = position
            return this
        }

        fun build(): PickerSettings {
            return PickerSettings(this)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickerSettings> = object : Parcelable.Creator<PickerSettings> {
            override fun createFromParcel(source: Parcel): PickerSettings {
                return PickerSettings(source)
            }

            override fun newArray(size: Int): Array<PickerSettings?> {
                return arrayOfNulls(size)
            }
        }
    }

    private constructor(input: Parcel) {
        if (this.items != null) {
            input.readStringList(this.items as MutableList<String>)
        } else {
            // readStringList fills a list it is given, so an empty ArrayList is created before
            // reading.
            this.items = ArrayList()
            input.readStringList(this.items as MutableList<String>)
        }
        this.colorTextCenter = input.readInt()
        this.colorTextNoCenter = input.readInt()
        this.backgroundColor = input.readInt()
        this.position = input.readInt()
        this.separatorColor = input.readInt()
    }

    private constructor(builder: PickerSettings.Builder) {
        // The builder's list is shared rather than copied.
        items = builder.mItems
        colorTextCenter = builder.colorTextCenter
        colorTextNoCenter = builder.colorTextNoCenter
        backgroundColor = builder.backgroundColor
        position = builder.position
        separatorColor = builder.separatorColor
    }
}

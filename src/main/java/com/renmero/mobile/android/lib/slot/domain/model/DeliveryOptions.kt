/*
 * Carries a delivery's optional drop-off options, entry instructions, additional information and
 * delivery asset across Android parcels. Each nested type writes its own fields, and its nested
 * Creator reads them back in the same order. Lists are written as a count followed by each
 * element, and element creators are called directly, so no class names are stored. The top level
 * writes a 0/1 presence marker before each of the four optional parts, and DeliveryOptionsCreator
 * reads those markers in the same sequence. Because a Parcel is read strictly in order, any change
 * to a writeToParcel must be matched in its creator.
 */
package com.renmero.mobile.android.lib.slot.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Any of the four parts may be null, and each one round-trips through the presence marker written
 * in writeToParcel below.
 */
data class DeliveryOptions(
    val dropOffOptions: DropOffOptions?,
    val entryInstructions: EntryInstructions?,
    val additionalInformation: AdditionalInformation?,
    val deliveryAsset: DeliveryAsset?
) : Parcelable {

    /**
     * Every describeContents in this model returns DEFAULT_FLAGS, which is zero, so none of these
     * parcels reports special contents such as file descriptors.
     */
    override fun describeContents() = DEFAULT_FLAGS

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            when {
                // Zero marks an absent part. The creator tests readInt() == 0, so any nonzero
                // marker reads as present. The four blocks must stay in the order drop-off, entry,
                // additional, asset to match DeliveryOptionsCreator.
                dropOffOptions == null -> writeInt(0)
                else -> {
                    writeInt(1)
                    // The nested object is written inline with no type tag, so the reader must
                    // call exactly DropOffOptions.CREATOR at this position.
                    dropOffOptions.writeToParcel(dest, flags)
                }
            }
            when {
                entryInstructions == null -> writeInt(0)
                else -> {
                    writeInt(1)
                    entryInstructions.writeToParcel(dest, flags)
                }
            }
            when {
                additionalInformation == null -> writeInt(0)
                else -> {
                    writeInt(1)
                    additionalInformation.writeToParcel(dest, flags)
                }
            }
            when {
                deliveryAsset == null -> writeInt(0)
                else -> {
                    writeInt(1)
                    deliveryAsset.writeToParcel(dest, flags)
                }
            }
        }
    }

    data class DropOffOptions(
        val selectedId: String?,
        val fallbackId: String?,
        val options: List<DropOffOption>
    ) : Parcelable {
        override fun describeContents() = DEFAULT_FLAGS

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                // writeString accepts null, so a missing selectedId or fallbackId comes back as
                // null rather than failing.
                writeString(selectedId)
                writeString(fallbackId)
                // The size prefix tells the creator how many elements follow. For example, two
                // options write the int 2 and then two DropOffOption records back to back.
                writeInt(options.size)
                for (drop in options) drop.writeToParcel(dest, flags)
            }
        }

        class DropOffOptionsCreator : Parcelable.Creator<DropOffOptions> {

            override fun createFromParcel(parcel: Parcel): DropOffOptions = with(parcel) {
                // The constructor arguments are evaluated left to right, which reproduces the
                // write order: selectedId, fallbackId, count, then the elements.
                DropOffOptions(
                    readString(),
                    readString(),
                    readInt().let { count ->
                        ArrayList<DropOffOption>(count).apply {
                            (0 until count).forEach { add(DropOffOption.CREATOR.createFromParcel(parcel)) }
                        }
                    }
                )
            }

            /**
             * newArray returns a nullable array of the requested size for the platform's array
             * unparceling.
             */
            override fun newArray(size: Int) = arrayOfNulls<DropOffOptions>(size)
        }

        data class DropOffOption(
            val id: String,
            val displayValue: String,
            val handoverType: HandoverType,
            val entryInstructionsRequired: Boolean
        ) : Parcelable {
            override fun describeContents() = DEFAULT_FLAGS

            override fun writeToParcel(dest: Parcel, flags: Int) {
                with(dest) {
                    writeString(id)
                    writeString(displayValue)
                    // The enum is stored by its constant name. On reading, valueOf throws
                    // IllegalArgumentException if the name no longer matches a HandoverType
                    // constant.
                    writeString(handoverType.name)
                    // The Boolean is stored as 1 or 0, and the reader treats any nonzero int as
                    // true.
                    writeInt(if (entryInstructionsRequired) 1 else 0)
                }
            }

            class DropOffOptionCreator : Parcelable.Creator<DeliveryOptions.DropOffOptions.DropOffOption> {

                override fun createFromParcel(parcel: Parcel): DropOffOption = with(parcel) {
                    DropOffOption(
                        readString()!!,
                        readString()!!,
                        HandoverType.valueOf(readString()!!),
                        readInt() != 0
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<DropOffOption>(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<DropOffOption> = DropOffOptionCreator()
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DropOffOptions> = DropOffOptionsCreator()
        }
    }

    data class EntryInstructions(
        val selectedId: String?,
        val fallbackId: String?,
        val options: List<EntryInstruction>
    ) : Parcelable {
        override fun describeContents() = DEFAULT_FLAGS

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(selectedId)
                writeString(fallbackId)
                // This uses the same count-then-elements layout as DropOffOptions, read back by
                // EntryInstructionsCreator.
                writeInt(options.size)
                for (entry in options) entry.writeToParcel(dest, flags)
            }
        }

        class EntryInstructionsCreator : Parcelable.Creator<EntryInstructions> {

            override fun createFromParcel(parcel: Parcel): EntryInstructions = with(parcel) {
                EntryInstructions(
                    readString(),
                    readString(),
                    readInt().let { count ->
                        ArrayList<EntryInstruction>(count).apply {
                            (0 until count).forEach { add(EntryInstruction.CREATOR.createFromParcel(parcel)) }
                        }
                    }
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<EntryInstructions>(size)
        }

        data class EntryInstruction(
            val id: String,
            val displayValue: String,
            val additionalInformationHint: String?,
            val additionalInformationRequired: Boolean,
            val dropOffAssignment: List<String>
        ) : Parcelable {
            override fun describeContents() = DEFAULT_FLAGS

            override fun writeToParcel(dest: Parcel, flags: Int) {
                with(dest) {
                    writeString(id)
                    writeString(displayValue)
                    // The hint is nullable, and a null is written and read back as null.
                    writeString(additionalInformationHint)
                    writeInt(if (additionalInformationRequired) 1 else 0)
                    // writeStringList stores the list length and then its strings.
                    // createStringArrayList rebuilds it, and the !! there relies on this field
                    // never being null.
                    writeStringList(dropOffAssignment)
                }
            }

            class EntryInstructionCreator : Parcelable.Creator<EntryInstruction> {

                override fun createFromParcel(parcel: Parcel): EntryInstruction = with(parcel) {
                    EntryInstruction(
                        readString()!!,
                        readString()!!,
                        readString(),
                        readInt() != 0,
                        createStringArrayList()!!
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<EntryInstruction>(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<EntryInstruction> = EntryInstructionCreator()
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EntryInstructions> = EntryInstructionsCreator()
        }
    }

    data class AdditionalInformation(
        val defaultHint: String,
        val value: String?
    ) : Parcelable {
        override fun describeContents() = DEFAULT_FLAGS

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                // defaultHint is non-null in the model, so the creator asserts it with !!. value
                // may be null.
                writeString(defaultHint)
                writeString(value)
            }
        }

        class AdditionalInformationCreator : Parcelable.Creator<AdditionalInformation> {

            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                AdditionalInformation(
                    readString()!!,
                    readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<AdditionalInformation>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AdditionalInformation> = AdditionalInformationCreator()
        }
    }

    data class DeliveryAsset(
        val selectedId: String?,
        val fallbackId: String?,
        val options: List<DeliveryAssetOption>
    ) : Parcelable {
        override fun describeContents() = DEFAULT_FLAGS

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(selectedId)
                writeString(fallbackId)
                // DeliveryAsset repeats the selected/fallback/count/elements layout. Its elements
                // are DeliveryAssetOption records.
                writeInt(options.size)
                for (drop in options) drop.writeToParcel(dest, flags)
            }
        }

        class DeliveryAssetCreator : Parcelable.Creator<DeliveryAsset> {

            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                DeliveryAsset(
                    readString(),
                    readString(),
                    readInt().let { count ->
                        ArrayList<DeliveryAssetOption>(count).apply {
                            (0 until count).forEach { add(DeliveryAssetOption.CREATOR.createFromParcel(parcel)) }
                        }
                    }
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<DeliveryAsset>(size)
        }

        data class DeliveryAssetOption(
            val id: String,
            val displayValue: String,
            val price: org.joda.money.Money,
            val dropOffAssignment: List<String>?,
            val description: String?
        ) : Parcelable {
            override fun describeContents() = DEFAULT_FLAGS

            override fun writeToParcel(dest: Parcel, flags: Int) {
                with(dest) {
                    writeString(id)
                    writeString(displayValue)
                    // The Money value goes through Java serialization, and the creator casts
                    // readSerializable back to org.joda.money.Money. Replacing the type here
                    // requires changing that cast.
                    writeSerializable(price)
                    // dropOffAssignment may be null here. Android writes a null list as length -1,
                    // and createStringArrayList returns null for it, so the nullability survives.
                    writeStringList(dropOffAssignment)
                    // description is nullable and comes back as null when it was written as null.
                    writeString(description)
                }
            }

            class DeliveryAssetOptionCreator : Parcelable.Creator<DeliveryAssetOption> {

                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    DeliveryAssetOption(
                        readString()!!,
                        readString()!!,
                        readSerializable() as org.joda.money.Money,
                        createStringArrayList(),
                        readString()
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<DeliveryAssetOption>(size)
            }
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<DeliveryAssetOption> = DeliveryAssetOptionCreator()
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DeliveryAsset> = DeliveryAssetCreator()
        }
    }

    companion object {
        /**
         * DEFAULT_FLAGS is the shared describeContents value for all classes in this model.
         */
        const val DEFAULT_FLAGS = 0

        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryOptions> = DeliveryOptionsCreator()
    }

    class DeliveryOptionsCreator : Parcelable.Creator<DeliveryOptions> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            DeliveryOptions(
                if (readInt() == 0) null else DropOffOptions.CREATOR.createFromParcel(parcel),
                if (readInt() == 0) null else EntryInstructions.CREATOR.createFromParcel(parcel),
                if (readInt() == 0) null else AdditionalInformation.CREATOR.createFromParcel(parcel),
                if (readInt() == 0) null else DeliveryAsset.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * newArray returns a nullable array of DeliveryOptions of the requested size.
         */
        override fun newArray(size: Int) = arrayOfNulls<DeliveryOptions>(size)
    }

}

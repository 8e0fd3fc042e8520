/*
 * Models a consent line as optional text before and after an optional link, and writes it to an
 * Android Parcel. Each writeToParcel writes its fields in a fixed order, and the matching creator
 * reads them back in that same order, so the two must change together. A presence flag is written
 * ahead of the nested link.
 */
package com.renmero.mobile.android.lib.checkout.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Consent(
    val preLinkText: String?,
    val link: Link?,
    val postLinkText: String?,
) : Parcelable {
    data class Link(
        val linkText: String,
        val link: String,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeString(
                linkText,
            )
            dest.writeString(
                link,
            )
        }

        internal class LinkCreator : Parcelable.Creator<Link> {
            /**
             * The non-null assertions hold because writeToParcel always writes both non-null
             * strings; a parcel written in any other shape throws here.
             */
            override fun createFromParcel(source: Parcel): Link = Link(
                linkText = source.readString()!!,
                link = source.readString()!!,
            )

            override fun newArray(size: Int): Array<Link?> = arrayOfNulls(
                size,
            )
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Link> = LinkCreator()
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(
            preLinkText,
        )
        val localLink = link
        // Flag 0 means no link. Flag 1 is followed by the link's two strings, written inline
        // rather than as a separate nested Parcelable.
        if (localLink === null) {
            dest.writeInt(
                0,
            )
        } else {
            dest.writeInt(
                1,
            )
            localLink.writeToParcel(
                dest,
                flags,
            )
        }
        dest.writeString(
            postLinkText,
        )
    }

    internal class ConsentCreator : Parcelable.Creator<Consent> {
        override fun createFromParcel(source: Parcel): Consent = Consent(
            preLinkText = source.readString(),
            link =
            when (source.readInt()) {
                // Any flag other than 0 is read as a present link, so the next two strings are
                // consumed as its text and target.
                0 -> null
                else -> Link.CREATOR.createFromParcel(
                    source,
                )
            },
            postLinkText = source.readString(),
        )

        override fun newArray(size: Int): Array<Consent?> = arrayOfNulls(
            size,
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Consent> = ConsentCreator()
    }
}

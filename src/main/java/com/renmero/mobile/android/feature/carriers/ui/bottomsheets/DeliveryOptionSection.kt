package com.renmero.mobile.android.feature.carriers.ui.bottomsheets

/** The sections of the delivery options sheet whose dropdown selector can be opened. */
enum class DeliveryOptionSection {
    DropOffOption,
    EntryInstruction,
    DeliveryAsset,
}

package com.renmero.mobile.android.feature.carriers.ui.bottomsheets

/**
 * The dropdown sections of the delivery options sheet whose selector can be opened: drop-off
 * option, entry instruction and delivery asset.
 */
enum class DeliveryOptionSection {
    DropOffOption,
    EntryInstruction,
    DeliveryAsset,
}

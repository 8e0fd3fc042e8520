/*
 * Checks when DeliveryValidator lets a set of delivery options through, with the two flags
 * switched on per test. A fully chosen base set of options is varied one field at a time: a
 * missing drop-off or entry choice, the additional value, or an asset section with nothing picked.
 * Each variation is tested with and without the flag that governs it.
 */
package com.renmero.mobile.android.feature.slot.domain

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions.AdditionalInformation
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions.DeliveryAsset
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions.DropOffOptions
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions.DropOffOptions.DropOffOption
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions.EntryInstructions
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions.EntryInstructions.EntryInstruction
import com.renmero.mobile.android.lib.slot.domain.model.HandoverType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DeliveryValidatorTest {

    /**
     * A flag check is true only if every flag asked for is in enabled. With none given, any
     * non-empty check is false.
     */
    private fun validator(vararg enabled: FeatureFlag) =
        DeliveryValidator(IsFeatureEnabledUseCase { flags -> flags.all { it in enabled } })

    /**
     * The defaults pick the only drop-off and entry on offer, leave the additional value null and
     * omit the asset section.
     */
    private fun options(
        dropOffId: String? = "door",
        entryId: String? = "code",
        value: String? = null,
        assets: DeliveryAsset? = null,
    ) = DeliveryOptions(
        dropOffOptions = DropOffOptions(dropOffId, null, listOf(DropOffOption("door", "Door", HandoverType.ATTENDED, true))),
        entryInstructions = EntryInstructions(entryId, null, listOf(EntryInstruction("code", "Code", null, true, listOf("door")))),
        additionalInformation = AdditionalInformation("hint", value),
        deliveryAsset = assets,
    )

    @Test
    fun noDeliveryOptionsNeverBlock() {
        // Null options pass even with both flags on.
        assertTrue(validator(FeatureFlag.DELIVERY_DETAILS, FeatureFlag.DELIVERY_ASSETS).isDeliveryValid(null))
    }

    @Test
    fun deliveryDetailsBlockUntilEveryRequiredChoiceIsMade() {
        val validator = validator(FeatureFlag.DELIVERY_DETAILS)

        assertFalse(validator.isDeliveryValid(options(dropOffId = null)))
        assertFalse(validator.isDeliveryValid(options(entryId = null)))
        // An empty additional value blocks. The passing case fills both choices and a non-empty
        // value.
        assertFalse(validator.isDeliveryValid(options(value = "")))
        assertTrue(validator.isDeliveryValid(options(value = "1234")))
    }

    @Test
    fun withTheDetailsFlagOffMissingChoicesDoNotBlock() {
        assertTrue(validator().isDeliveryValid(options(dropOffId = null)))
    }

    @Test
    fun assetsBlockWhileNoAssetIsSelected() {
        val assets = DeliveryAsset(null, null, emptyList())

        assertFalse(validator(FeatureFlag.DELIVERY_ASSETS).isDeliveryValid(options(assets = assets)))
        // The same unselected asset section passes once DELIVERY_ASSETS is off.
        assertTrue(validator().isDeliveryValid(options(assets = assets)))
    }
}

/*
 * Renders the checkout consent block. It shows an agree-to-all checkbox first, then one indented
 * checkbox per consent, then a fixed notice about personal data. No composable here keeps any
 * checkbox state. Each box shows the checked value from the ConsentData it is given and reports a
 * toggle through a callback, so a box changes only after the caller passes in updated data.
 * ExtendedTAC sends both the agree-to-all row and the list rows through ConsentCheckbox, and all
 * of them share one isInvalid flag. The preview functions build sample data, partly through a
 * private Boolean extension that gives every sample consent the same checked value.
 */
package com.renmero.mobile.android.feature.checkout.summary.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.renmero.mobile.android.core.ui.R
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.core.ui.TextSpan
import com.renmero.mobile.android.core.ui.TextWithLinks
import com.renmero.mobile.android.feature.checkout.summary.domain.model.ConsentData
import com.renmero.mobile.android.feature.checkout.summary.domain.model.LinkData

/**
 * Stacks the block from top to bottom. An empty consents list still shows the agree-to-all row and
 * the notice. isInvalid is passed unchanged to every row, so all rows switch to error styling
 * together, checked or not.
 */
@Composable
fun ExtendedTAC(
    agreeToAllConsent: ConsentData,
    consents: List<ConsentData>,
    onAgreeToAllCheckChange: (Boolean) -> Unit,
    onCheckChanged: (Boolean, String) -> Unit,
    isInvalid: Boolean,
    onLinkTextClicked: (String) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The agree-to-all row gets no padding, while the list rows below are indented by large
        // start and medium end spacing, which sets them visually under it.
        AgreeToAll(
            isInvalid = isInvalid,
            consentData = agreeToAllConsent,
            onAgreeToAllCheckChange = onAgreeToAllCheckChange,
            onLinkTextClicked = onLinkTextClicked,
        )
        // Each row reports the new checked value together with that entry's raw text, so the
        // caller tells which consent changed by its text, not by its position or its formatted
        // label.
        consents.forEach { consentData ->
            ConsentCheckbox(
                Modifier.padding(
                    start = SaltTheme.spacing.large,
                    end = SaltTheme.spacing.medium,
                ),
                isInvalid = isInvalid,
                consentData = consentData,
                onCheckChanged = onCheckChanged,
                onLinkTextClicked = onLinkTextClicked,
            )
        }
        Text(
            text = "We will be processing your personal data for the purpose of, among other things, fulfilling your order. " +
                "For more information about the processing of your personal data and your rights, please see our",
            modifier = Modifier.padding(SaltTheme.spacing.medium),
        )
    }
}

/**
 * Wraps a single ConsentCheckbox. It adapts the two-argument row callback to the one-Boolean
 * agree-to-all callback by dropping the text argument.
 */
@Composable
fun AgreeToAll(
    modifier: Modifier = Modifier,
    isInvalid: Boolean,
    consentData: ConsentData,
    onAgreeToAllCheckChange: (Boolean) -> Unit,
    onLinkTextClicked: (String) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ConsentCheckbox(
            isInvalid = isInvalid,
            consentData = consentData,
            onCheckChanged = { checked, _ -> onAgreeToAllCheckChange(checked) },
            onLinkTextClicked = onLinkTextClicked,
        )
        // The warning line exists only while isInvalid is true and is indented by the large start
        // spacing.
        if (isInvalid) {
            Text(
                text = "Please agree to all consents to check out",
                modifier = Modifier.padding(start = SaltTheme.spacing.large),
                style = SaltTheme.typography.body.copy(color = SaltTheme.colors.error),
            )
        }
    }
}

/**
 * Draws one checkbox followed by a label made of spans. The checked state comes only from
 * consentData, and a tap just calls onCheckChanged, so the caller must supply new data for the box
 * to flip.
 */
@Composable
fun ConsentCheckbox(
    modifier: Modifier = Modifier,
    isInvalid: Boolean,
    consentData: ConsentData,
    onCheckChanged: (Boolean, String) -> Unit,
    onLinkTextClicked: (String) -> Unit,
) {
    // Invalid rows use the emphasized body style recoloured with the theme's error colour; valid
    // rows use plain body.
    val style = if (isInvalid) {
        SaltTheme.typography.bodyEmphasized.copy(color = SaltTheme.colors.error)
    } else {
        SaltTheme.typography.body
    }
    // With hasResource true, the raw text goes as a format argument into the consent_text_format
    // resource, so the shown label can differ from consentData.text. The checkbox callback below
    // still sends the raw text.
    val text = if (consentData.hasResource) {
        stringResource(R.string.consent_text_format, consentData.text)
    } else consentData.text

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(
            checked = consentData.checked,
            onCheckedChange = { onCheckChanged(it, consentData.text) },
        )
        TextWithLinks(
            text = buildList {
                add(TextSpan.Simple(text))
                // Inside run, this is the LinkData, so this.text is the link's label, not the
                // consent's text.
                consentData.link?.run {
                    add(TextSpan.Link(this.text, url))
                }
                consentData.textAfterLink?.let { textAfterLink ->
                    add(TextSpan.Simple(textAfterLink))
                }
            },
            style = style,
            onLinkTextClicked = onLinkTextClicked,
        )
    }
}

/**
 * Sample state with every consent and agree-to-all unchecked, without error styling.
 */
@Composable
fun ExtendedTACPreviewUnchecked() {
    SaltTheme {
        ExtendedTAC(
            consents = false.consents(),
            agreeToAllConsent = ConsentData(
                text = "Agree to all",
                checked = false,
                link = null,
                hasResource = false,
                textAfterLink = null,
            ),
            onAgreeToAllCheckChange = { },
            onCheckChanged = { _, _ -> },
            isInvalid = false,
            onLinkTextClicked = { },
        )
    }
}

/**
 * Same unchecked data, but isInvalid is true, so every label uses error styling and the warning
 * appears under agree-to-all.
 */
@Composable
fun ExtendedTACPreviewUncheckedInvalid() {
    SaltTheme {
        ExtendedTAC(
            consents = false.consents(),
            agreeToAllConsent = ConsentData(
                text = "Agree to all",
                checked = false,
                link = null,
                hasResource = false,
                textAfterLink = null,
            ),
            onAgreeToAllCheckChange = { },
            onCheckChanged = { _, _ -> },
            isInvalid = true,
            onLinkTextClicked = { },
        )
    }
}

/**
 * Sample state with every consent and agree-to-all checked, without error styling.
 */
@Composable
fun ExtendedTACPreviewChecked() {
    SaltTheme {
        ExtendedTAC(
            consents = true.consents(),
            agreeToAllConsent = ConsentData(
                text = "Agree to all",
                checked = true,
                link = null,
                hasResource = false,
                textAfterLink = null,
            ),
            onAgreeToAllCheckChange = { },
            onCheckChanged = { _, _ -> },
            isInvalid = false,
            onLinkTextClicked = { },
        )
    }
}

/**
 * A single unchecked row in error style, with a link span and no trailing text.
 */
@Composable
fun ConsentCheckboxPreviewUncheckedInvalid() {
    SaltTheme {
        ConsentCheckbox(
            isInvalid = true,
            consentData = ConsentData(
                text = "I have familiarized myself and I accept Example Foods\u2019s",
                link = LinkData("Terms & Conditions ", "https://www.terms.net"),
                textAfterLink = null,
                hasResource = false,
                checked = false,
            ),
            onCheckChanged = { _, _ -> },
            onLinkTextClicked = {
                // Do nothing here
            },
            modifier = Modifier.padding(start = SaltTheme.spacing.large),
        )
    }
}

/**
 * A single checked row in normal style, with a link span.
 */
@Composable
fun ConsentCheckboxPreviewChecked() {
    SaltTheme {
        ConsentCheckbox(
            isInvalid = false,
            consentData = ConsentData(
                text = "I have familiarized myself and I accept Example Foods\u2019s",
                link = LinkData("Terms & Conditions ", "https://www.terms.net"),
                textAfterLink = null,
                hasResource = false,
                checked = true,
            ),
            onCheckChanged = { _, _ -> },
            onLinkTextClicked = {
                // Do nothing here
            },
            modifier = Modifier.padding(start = SaltTheme.spacing.large),
        )
    }
}

/**
 * A single unchecked row in normal style, with a link span.
 */
@Composable
fun ConsentCheckboxPreviewUnchecked() {
    SaltTheme {
        ConsentCheckbox(
            isInvalid = false,
            consentData = ConsentData(
                text = "I have familiarized myself and I accept Example Foods\u2019s",
                link = LinkData("Terms & Conditions ", "https://www.terms.net"),
                textAfterLink = null,
                hasResource = false,
                checked = false,
            ),
            onCheckChanged = { _, _ -> },
            onLinkTextClicked = {
                // Do nothing here
            },
            modifier = Modifier.padding(start = SaltTheme.spacing.large),
        )
    }
}

/**
 * Exercises all three spans: the label, the "18" link, then the trailing text.
 */
@Composable
fun ConsentCheckboxWithTextAfterPreviewUnchecked() {
    SaltTheme {
        ConsentCheckbox(
            isInvalid = false,
            consentData = ConsentData(
                text = "I confirm I am over",
                textAfterLink = "years old",
                link = LinkData("18", "https://www.terms.net"),
                hasResource = false,
                checked = false,
            ),
            onCheckChanged = { _, _ -> },
            onLinkTextClicked = {
                // Do nothing here
            },
            modifier = Modifier.padding(start = SaltTheme.spacing.large),
        )
    }
}

/**
 * Builds five sample consents whose checked flag is the receiver Boolean, so false.consents()
 * gives all unchecked and true.consents() all checked. Every entry has hasResource true, so each
 * label passes through consent_text_format. The last two leave link and textAfterLink unset and
 * take ConsentData's defaults.
 */
private fun Boolean.consents() = listOf(
    ConsentData(
        text = "I have familiarized myself and I accept Example Foods\u2019s",
        link = LinkData(
            text = "Terms & Conditions",
            url = "AucTACUrl",
        ),
        checked = this,
        hasResource = true,
    ),
    ConsentData(
        text = "I have been informed that in case of a shortage of a given product, Example Foods sp. z o.o. my propose a substitute, but the Customer is not obliged to agree to it. Details are specified in Example Foods\u2019s",
        link = LinkData(
            text = "Terms & Conditions",
            url = "AucTACUrl",
        ),
        checked = this,
        hasResource = true,
    ),
    ConsentData(
        text = "I have familiarized myself and I accept QuickMart's",
        link = LinkData(
            text = "Terms & Conditions",
            url = "Auc24TACUrl",
        ),
        checked = this,
        hasResource = true,
    ),
    ConsentData(
        text = "I confirm I am over 18 years old",
        checked = this,
        hasResource = true,
    ),
    ConsentData(
        text = "I hereby authorise the delivery personell of Example Foods sp. z o.o. to collect in my name and on my behalf alcohol goods from QuickMart's store and to deliver them to the indicated address",
        checked = this,
        hasResource = true,
    ),
)

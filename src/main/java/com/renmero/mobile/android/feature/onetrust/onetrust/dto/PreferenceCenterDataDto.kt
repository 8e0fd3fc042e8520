/*
 * Holds the decoded shape of a preference-center configuration read from JSON with
 * kotlinx.serialization. Decoding fills the outer class first, then turns each element of its
 * groups list into a Group, and inside each group turns every element of its first-party cookie
 * list into a FirstPartyCooky. Each @SerialName gives the exact JSON key, most of which start with
 * a capital letter. Renaming a Kotlin property therefore leaves decoding unchanged, while editing
 * an annotation string changes which key is read. The classes keep no state beyond their read-only
 * properties and need no particular call order.
 */
package com.renmero.mobile.android.feature.onetrust.onetrust.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class PreferenceCenterDataDto(
    @SerialName("AboutLink") val aboutLink: String,
    @SerialName("AboutText") val aboutText: String,
    @SerialName("AlwaysActiveText") val alwaysActiveText: String,
    @SerialName("BConsentPurposesText") val bConsentPurposesText: String,
    @SerialName("BConsentText") val bConsentText: String,
    @SerialName("BFeaturesText") val bFeaturesText: String,
    @SerialName("BLegitInterestText") val bLegitInterestText: String,
    @SerialName("BLegitimateInterestPurposesText") val bLegitimateInterestPurposesText: String,
    @SerialName("BSpecialFeaturesText") val bSpecialFeaturesText: String,
    @SerialName("BSpecialPurposesText") val bSpecialPurposesText: String,
    @SerialName("CloseText") val closeText: String,
    @SerialName("ConfirmText") val confirmText: String,
    @SerialName("Groups") val groups: List<Group>,
    @SerialName("IabLegalTextUrl") val iabLegalTextUrl: String,
    @SerialName("IabType") val iabType: String,
    @SerialName("IsIabEnabled") val isIabEnabled: Boolean,
    @SerialName("MainInfoText") val mainInfoText: String,
    @SerialName("MainText") val mainText: String,
    @SerialName("OptanonLogo") val optanonLogo: String,
    @SerialName("PCDSIDCopyAriaLabel") val pCDSIDCopyAriaLabel: String?,
    @SerialName("PCFirstPartyCookieListText") val pCFirstPartyCookieListText: String,
    @SerialName("PCGrpDescLinkPosition") val pCGrpDescLinkPosition: String,
    @SerialName("PCGrpDescType") val pCGrpDescType: String,
    @SerialName("PCIABVendorsText") val pCIABVendorsText: String?,
    @SerialName("PCLogoScreenReader") val pCLogoScreenReader: String?,
    @SerialName("PCPrivacyLinkActionAriaLabel") val pCPrivacyLinkActionAriaLabel: String?,
    @SerialName("PCShowCookieDescription") val pCShowCookieDescription: String,
    @SerialName("PCVLSDomainsUsed") val pCVLSDomainsUsed: String,
    @SerialName("PCVLSUse") val pCVLSUse: String,
    @SerialName("PCVendorFullLegalText") val pCVendorFullLegalText: String,
    @SerialName("PCVendorListFilterSelectedAriaLabel") val pCVendorListFilterSelectedAriaLabel: String?,
    @SerialName("PCVendorListFilterUnselectedAriaLabel") val pCVendorListFilterUnselectedAriaLabel: String?,
    @SerialName("PCViewCookiesText") val pCViewCookiesText: String,
    @SerialName("PCenterAllowAllConsentText") val pCenterAllowAllConsentText: String,
    @SerialName("PCenterApplyFiltersText") val pCenterApplyFiltersText: String,
    @SerialName("PCenterBackText") val pCenterBackText: String,
    @SerialName("PCenterCancelFiltersText") val pCenterCancelFiltersText: String,
    @SerialName("PCenterClearFiltersText") val pCenterClearFiltersText: String,
    @SerialName("PCenterCookieListFilterAria") val pCenterCookieListFilterAria: String?,
    @SerialName("PCenterCookieListSearch") val pCenterCookieListSearch: String?,
    @SerialName("PCenterCookiesListText") val pCenterCookiesListText: String,
    @SerialName("PCenterRejectAllButtonText") val pCenterRejectAllButtonText: String,
    @SerialName("PCenterShowRejectAllButton") val pCenterShowRejectAllButton: Boolean,
    @SerialName("PCenterVendorListDescText") val pCenterVendorListDescText: String,
    @SerialName("PCenterVendorListDisclosure") val pCenterVendorListDisclosure: String,
    @SerialName("PCenterVendorListFilterAria") val pCenterVendorListFilterAria: String?,
    @SerialName("PCenterVendorListLifespan") val pCenterVendorListLifespan: String,
    @SerialName("PCenterVendorListLifespanDay") val pCenterVendorListLifespanDay: String,
    @SerialName("PCenterVendorListLifespanDays") val pCenterVendorListLifespanDays: String,
    @SerialName("PCenterVendorListLifespanMonth") val pCenterVendorListLifespanMonth: String,
    @SerialName("PCenterVendorListLifespanMonths") val pCenterVendorListLifespanMonths: String,
    @SerialName("PCenterVendorListNonCookieUsage") val pCenterVendorListNonCookieUsage: String,
    @SerialName("PCenterVendorListSearch") val pCenterVendorListSearch: String?,
    @SerialName("PCenterVendorListStorageDomain") val pCenterVendorListStorageDomain: String,
    @SerialName("PCenterVendorListStorageIdentifier") val pCenterVendorListStorageIdentifier: String,
    @SerialName("PCenterVendorListStoragePurposes") val pCenterVendorListStoragePurposes: String,
    @SerialName("PCenterVendorListStorageType") val pCenterVendorListStorageType: String,
    @SerialName("PCenterVendorsListText") val pCenterVendorsListText: String,
    @SerialName("PCenterViewPrivacyPolicyText") val pCenterViewPrivacyPolicyText: String,
    @SerialName("PcBackgroundColor") val pcBackgroundColor: String,
    @SerialName("PcButtonColor") val pcButtonColor: String,
    @SerialName("PcButtonTextColor") val pcButtonTextColor: String,
    @SerialName("PcLinksTextColor") val pcLinksTextColor: String,
    @SerialName("PcTextColor") val pcTextColor: String,
    @SerialName("PreferenceCenterConfirmText") val preferenceCenterConfirmText: String,
    @SerialName("PreferenceCenterManagePreferencesText") val preferenceCenterManagePreferencesText: String,
    @SerialName("ShowCookieList") val showCookieList: Boolean,
    @SerialName("ShowPreferenceCenterCloseButton") val showPreferenceCenterCloseButton: Boolean,
    @SerialName("ThirdPartyCookieListText") val thirdPartyCookieListText: String,
    val useGoogleVendors: String,
    @SerialName("VendorListText") val vendorListText: String
) {
    // One element of the Groups array; its serializer is reached through the outer class's list
    // property. Order is a String, so sorting groups by it directly compares text: "10" sorts
    // before "2", and numeric order needs a conversion first. IsGpcEnabled, ShowInPopupNonIAB and
    // ShowSDKListLink are nullable Booleans, so null stays distinct from false and any reader must
    // choose a fallback for it. Because this is a data class, two groups are equal only when every
    // field matches, including the cookie list compared element by element.
    @Serializable
    data class Group(
        @SerialName("CustomGroupId") val customGroupId: String,
        @SerialName("DescriptionLegal") val descriptionLegal: String,
        @SerialName("FirstPartyCookies") val firstPartyCookies: List<FirstPartyCooky>,
        @SerialName("GroupDescription") val groupDescription: String,
        @SerialName("GroupDescriptionOTT") val groupDescriptionOTT: String,
        @SerialName("GroupId") val groupId: String,
        @SerialName("GroupName") val groupName: String,
        @SerialName("GroupNameMobile") val groupNameMobile: String?,
        @SerialName("GroupNameOTT") val groupNameOTT: String?,
        @SerialName("HasConsentOptOut") val hasConsentOptOut: Boolean,
        @SerialName("HasLegIntOptOut") val hasLegIntOptOut: Boolean,
        @SerialName("IsDntEnabled") val isDntEnabled: Boolean,
        @SerialName("IsGpcEnabled") val isGpcEnabled: Boolean?,
        @SerialName("IsIabPurpose") val isIabPurpose: Boolean,
        @SerialName("OptanonGroupId") val optanonGroupId: String,
        @SerialName("Order") val order: String,
        @SerialName("Parent") val parent: String,
        @SerialName("PurposeId") val purposeId: String,
        @SerialName("ShowInPopup") val showInPopup: Boolean,
        @SerialName("ShowInPopupNonIAB") val showInPopupNonIAB: Boolean?,
        @SerialName("ShowSDKListLink") val showSDKListLink: Boolean?,
        @SerialName("ShowSubGroupDescription") val showSubGroupDescription: Boolean,
        @SerialName("ShowSubgroup") val showSubgroup: Boolean,
        @SerialName("ShowSubgroupToggle") val showSubgroupToggle: Boolean,
        @SerialName("Status") val status: String,
        @SerialName("Type") val type: String
    ) {
        // One first-party cookie entry within a group. All three fields are required non-null
        // strings, so under default settings an entry missing Name, Description or SdkId makes
        // decoding of the whole document fail rather than dropping just that entry.
        @Serializable
        data class FirstPartyCooky(
            @SerialName("Description") val description: String,
            @SerialName("Name") val name: String,
            @SerialName("SdkId") val sdkId: String
        )
    }
}

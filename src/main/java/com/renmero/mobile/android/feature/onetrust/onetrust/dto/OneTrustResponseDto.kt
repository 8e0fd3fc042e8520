/*
 * Describes the shape of a JSON consent-configuration payload so kotlinx.serialization can decode
 * it into a tree of nested types rooted at OneTrustResponseDto. Decoding walks culture, then the
 * "MobileData" object, which fans out into Google consent mode data, the GPP settings read from
 * the "general" key, multi-profile consent settings and the preference center text sections. No
 * type here holds logic or shared state; each is a passive holder filled in one pass by the
 * generated serializers. With default Json settings, nullable constructor parameters name keys
 * that must be present but may carry null, while the class-body properties of the preference
 * center sections default to null and may be left out entirely.
 */
package com.renmero.mobile.android.feature.onetrust.onetrust.dto

import com.renmero.mobile.android.feature.onetrust.googleconsentmode.dto.GoogleConsentModeDataDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Root of the payload, with a single property mapped from the key "culture"; a null value there
 * leaves the whole tree absent, so readers must null-check every level before reaching any
 * section. Because a nested class can never be more visible than its container, the internal
 * modifier here limits every nested type to this module as well.
 */
@Serializable
internal data class OneTrustResponseDto(
    val culture: Culture?,
) {
    @Serializable
    data class Culture(
        @SerialName("MobileData") val mobileData: MobileData?,
    ) {
        /**
         * Keys here are the Kotlin names themselves except for gppData, which reads the key
         * "general". For example {"general":{"general":{"isEnabled":true}}} decodes to
         * gppData.general.isEnabled == true, because GppData has its own unannotated general
         * property one level down.
         */
        @Serializable
        data class MobileData(
            val googleConsentMode: GoogleConsentModeDataDto?,
            @SerialName("general") val gppData: GppData?,
            val multiProfileConsent: MultiProfileConsent?,
            val preferenceCenterData: PreferenceCenterData?,
        ) {
            /**
             * Inside GppData the type name General resolves to the nested GppData.General, not to
             * PreferenceCenterData.General, because the nearest nested class wins in name lookup;
             * moving either class could change which one a property refers to or stop it
             * compiling.
             */
            @Serializable
            data class GppData(
                val categoryIds: CategoryIds?,
                val general: General?,
            ) {
                /**
                 * Every id is a nullable String with no default, so with default settings each of
                 * the 22 keys must appear, spelled exactly as the property name, such as
                 * "knownChildSharePI", and may carry null. The values stay strings; nothing here
                 * parses them. As a data class, two instances holding equal strings compare equal.
                 */
                @Serializable
                data class CategoryIds(
                    val biometric: String?,
                    val communication: String?,
                    val genetic: String?,
                    val geolocation: String?,
                    val health: String?,
                    val immigration: String?,
                    val knownChildProcess: String?,
                    val knownChildSell: String?,
                    val knownChildSharePI: String?,
                    val personalData: String?,
                    val personalDataConsentAboveAge: String?,
                    val personalDataConsentBelowAge: String?,
                    val race: String?,
                    val religion: String?,
                    val rrepInfo: String?,
                    val salePI: String?,
                    val sensitivePI: String?,
                    val sensitiveSI: String?,
                    val sexualOrientation: String?,
                    val sharePI: String?,
                    val targetedAd: String?,
                    val unionMembership: String?,
                )

                /**
                 * mspaOptionMode is the only String here; the other five are nullable flags, and a
                 * null flag is a separate state from false, so each reader has to decide how null
                 * is treated.
                 */
                @Serializable
                data class General(
                    val isEnabled: Boolean?,
                    val isMSPAEnabled: Boolean?,
                    val knownChildApplicable: Boolean?,
                    val mspaOptionMode: String?,
                    val sensitiveDataProcessApplicable: Boolean?,
                    val useGPPUSNational: Boolean?,
                )

                /**
                 * Declaring an empty companion gives the type a Companion receiver, so extension
                 * functions can be declared and called as GppData.name(...); it is also the object
                 * that receives the plugin-generated serializer(), and it adds nothing to the
                 * serialized form.
                 */
                companion object
            }

            /**
             * Unlike the other types here, all four strings are non-null with no default, so
             * decoding fails if any of these keys is missing or null. It is a plain class, so two
             * instances with the same text are still unequal under ==.
             */
            @Serializable
            class BannerData(
                val bannerPCCountriesGroupText: String,
                val bannerToggleDescriptionName: String,
                val bannerToggleName: String,
                val bannerToggleYesText: String,
            )

            /**
             * maxProfilesLimit must be a JSON integer within Int range, or null; a fractional
             * value such as 2.5 fails decoding rather than being truncated.
             */
            @Serializable
            data class MultiProfileConsent(
                val downloadDataAfterSwitch: Boolean?,
                val isEnabled: Boolean?,
                val maxProfilesLimit: Int?,
            )

            // Every section is a required key in the payload, but its value may be null.
            @Serializable
            class PreferenceCenterData(
                val buttonPositions: ButtonPositions?,

                val buttons: Buttons?,

                val cookieList: CookieList?,

                val dsIdDetails: DsIdDetails?,

                val general: General?,

                val generalVendors: GeneralVendors?,

                val googleVendors: GoogleVendors?,

                val links: Links?,

                val logo: Logo?,

                val purposeDetails: PurposeDetails?,

                val purposeList: PurposeList?,

                val purposeListItem: PurposeListItem?,

                val summary: Summary?,

                val vendorList: VendorList?
            ) {

                /**
                 * Each section below is a plain class with no constructor parameters whose
                 * properties live in the body with a null initializer, so with default settings
                 * any key may be omitted and decodes to null. For example {"AllowAll":"Accept"}
                 * yields allowAll == "Accept" while closeButton, confirmMyChoiceButton and
                 * pcPulldownLabel stay null. The properties are val with backing fields, so only
                 * the generated serializer sets them.
                 */
                @Serializable
                class ButtonPositions {
                    @SerialName("AllowAll")
                    val allowAll: String? = null

                    /**
                     * The Kotlin name spells out closeButton while the key keeps "CloseBtn"; only
                     * the annotation string has to match the payload.
                     */
                    @SerialName("CloseBtn")
                    val closeButton: String? = null

                    @SerialName("ConfirmMyChoiceBtn")
                    val confirmMyChoiceButton: String? = null

                    @SerialName("PcPulldownLabel")
                    val pcPulldownLabel: String? = null
                }

                /**
                 * As a plain class rather than a data class, two decoded Buttons holding identical
                 * texts are not equal under ==; compare fields one by one where equality matters.
                 */
                @Serializable
                class Buttons {
                    @SerialName("BackText")
                    val backText: String? = null

                    @SerialName("ConfirmText")
                    val confirmText: String? = null

                    @SerialName("SaveCloseAllowAll")
                    val saveCloseAllowAll: String? = null

                    @SerialName("ShowVendorServiceLabel")
                    val showVendorServiceLabel: String? = null

                    @SerialName("ViewPartnerDetailsText")
                    val viewPartnerDetailsText: String? = null
                }

                /**
                 * A missing cookieList key gives null on PreferenceCenterData, while an empty
                 * object {} gives a CookieList whose ten fields are all null, so readers can tell
                 * the two cases apart.
                 */
                @Serializable
                class CookieList {
                    @SerialName("CookiesText")
                    val cookiesText: String? = null

                    @SerialName("DescriptionText")
                    val descriptionText: String? = null

                    @SerialName("DomainText")
                    val domainText: String? = null

                    @SerialName("ExpiryText")
                    val expiryText: String? = null

                    @SerialName("HostText")
                    val hostText: String? = null

                    @SerialName("IdText")
                    val idText: String? = null

                    @SerialName("LifeSpanText")
                    val lifeSpanText: String? = null

                    @SerialName("NoCookieText")
                    val noCookieText: String? = null

                    @SerialName("PurposeText")
                    val purposeText: String? = null

                    @SerialName("TypeText")
                    val typeText: String? = null
                }

                /**
                 * Even fields whose keys suggest a date, an id or a flag, such as "DSARDate" or
                 * "IsApp", are typed String?, so the payload must send them as JSON strings; with
                 * default, non-lenient settings a bare number or boolean there fails decoding.
                 */
                @Serializable
                class DsIdDetails {
                    @SerialName("AgeConsent")
                    val ageConsent: String? = null

                    @SerialName("DSARDate")
                    val dsarDate: String? = null

                    @SerialName("DSARId")
                    val dsarId: String? = null

                    @SerialName("Device")
                    val device: String? = null

                    @SerialName("DeviceId")
                    val deviceId: String? = null

                    @SerialName("DeviceId2")
                    val deviceId2: String? = null

                    @SerialName("IsApp")
                    val isApp: String? = null

                    @SerialName("NoDSIdData")
                    val noDSIdData: String? = null
                }

                /**
                 * This General belongs to the preference center: inside PreferenceCenterData the
                 * general parameter resolves to it, not to GppData.General, which shares the
                 * simple name but holds unrelated boolean flags.
                 */
                @Serializable
                class General {
                    @SerialName("BannerPurposeDescription")
                    val bannerPurposeDescription: String? = null

                    @SerialName("ConsentLabel")
                    val consentLabel: String? = null

                    @SerialName("Description")
                    val description: String? = null

                    @SerialName("DoNotSellLabel")
                    val doNotSellLabel: String? = null

                    @SerialName("DoNotSellParaText")
                    val doNotSellParaText: String? = null

                    @SerialName("FullName")
                    val fullName: String? = null

                    @SerialName("GeneralPurposeDescription")
                    val generalPurposeDescription: String? = null

                    @SerialName("Intro")
                    val intro: String? = null

                    @SerialName("IntroductionTitle")
                    val introductionTitle: String? = null

                    @SerialName("LIGeneralPurposeDescription")
                    val lIGeneralPurposeDescription: String? = null

                    @SerialName("LITabName")
                    val lITabName: String? = null

                    @SerialName("LegIntTitle")
                    val legIntTitle: String? = null

                    @SerialName("LinkText")
                    val linkText: String? = null

                    @SerialName("PraParagraphTitle")
                    val praParagraphTitle: String? = null

                    @SerialName("PraText")
                    val praText: String? = null

                    @SerialName("PrefCenterBtnName")
                    val prefCenterBtnName: String? = null

                    @SerialName("PrefCenterBtnNameMobile")
                    val prefCenterBtnNameMobile: String? = null

                    @SerialName("PrefCenterPoweredByURL")
                    val prefCenterPoweredByURL: String? = null

                    @SerialName("PreferenceCenterConfirmText")
                    val preferenceCenterConfirmText: String? = null

                    @SerialName("PreferenceCenterText")
                    val preferenceCenterText: String? = null

                    @SerialName("SaleOfInfoFirstPara")
                    val saleOfInfoFirstPara: String? = null

                    @SerialName("SaleOfInfoSecondPara")
                    val saleOfInfoSecondPara: String? = null

                    @SerialName("SaleOfInfoThirdPara")
                    val saleOfInfoThirdPara: String? = null

                    @SerialName("SaleOfInfoTitle")
                    val saleOfInfoTitle: String? = null

                    @SerialName("UseVendors")
                    val useVendors: String? = null

                    @SerialName("ValidAgelink")
                    val validAgelink: String? = null
                }

                /**
                 * Shares key names such as "ConsentLabel" and "LegIntTitle" with sibling sections;
                 * each section is decoded from its own JSON object, so identical keys in different
                 * objects never collide.
                 */
                @Serializable
                class GeneralVendors {
                    @SerialName("ConsentLabel")
                    val consentLabel: String? = null

                    @SerialName("ConsentedToAll")
                    val consentedToAll: String? = null

                    @SerialName("ConsentedToNone")
                    val consentedToNone: String? = null

                    @SerialName("ConsentedToSome")
                    val consentedToSome: String? = null

                    @SerialName("CookiesSupplementaryTxt")
                    val cookiesSupplementaryTxt: String? = null

                    @SerialName("DaysAgeDisclosureText")
                    val daysAgeDisclosureText: String? = null

                    @SerialName("DaysDisclosureText")
                    val daysDisclosureText: String? = null

                    @SerialName("DaysText")
                    val daysText: String? = null

                    @SerialName("DaysWithdrawalText")
                    val daysWithdrawalText: String? = null

                    @SerialName("LIConsentLabel")
                    val liConsentLabel: String? = null

                    @SerialName("LIToggleLabel")
                    val liToggleLabel: String? = null

                    /**
                     * The key is spelled "LIUsercontrol" while the property is liuserControl; JSON
                     * keys are case-sensitive, so the annotation string must match the payload
                     * exactly.
                     */
                    @SerialName("LIUsercontrol")
                    val liuserControl: String? = null

                    @SerialName("LegIntTitle")
                    val legIntTitle: String? = null

                    @SerialName("ListText")
                    val listText: String? = null

                    @SerialName("MaxAgeDisclosureText")
                    val maxAgeDisclosureText: String? = null

                    @SerialName("PurposesClaimedText")
                    val purposesClaimedText: String? = null

                    @SerialName("PurposesLinkText")
                    val purposesLinkText: String? = null

                    @SerialName("SaleOfInfoLinksTxt")
                    val saleOfInfoLinksTxt: String? = null

                    @SerialName("SaleOfInfoOptText")
                    val saleOfInfoOptText: String? = null

                    @SerialName("UsercontrolLabel")
                    val usercontrolLabel: String? = null

                    @SerialName("VendorDisclosureText")
                    val vendorDisclosureText: String? = null
                }

                /**
                 * DeviceStorageDisclosureUrl is held as a String?; nothing here checks that it is
                 * a well-formed URL before it is handed on.
                 */
                @Serializable
                class GoogleVendors {
                    @SerialName("AdTechProviderLabel")
                    val adTechProviderLabel: String? = null

                    /**
                     * The key has a lower-case "email" inside it; the property copies that
                     * spelling, but only the annotation affects decoding.
                     */
                    @SerialName("AdTechProvideremailLabel")
                    val adTechProvideremailLabel: String? = null

                    @SerialName("AdTechProviderLinkLabel")
                    val adTechProviderLinkLabel: String? = null

                    @SerialName("DeviceStorageDisclosureUrl")
                    val deviceStorageDisclosureUrl: String? = null

                    @SerialName("GoogVendAdTechProviderLabel")
                    val googVendAdTechProviderLabel: String? = null

                    @SerialName("IllustrationsLabel")
                    val illustrationsLabel: String? = null

                    @SerialName("NonRegisteredLabel")
                    val nonRegisteredLabel: String? = null

                    @SerialName("PrivacyPolicyUrlLabel")
                    val privacyPolicyUrlLabel: String? = null
                }

                /**
                 * Holds one optional key, so an object without "MoreInfoTxt" still decodes to a
                 * Links instance whose moreInfoTxt is null.
                 */
                @Serializable
                class Links {
                    @SerialName("MoreInfoTxt")
                    val moreInfoTxt: String? = null
                }

                /**
                 * LogoImgTag is read as a plain string; no markup inside it is parsed or checked
                 * at this level.
                 */
                @Serializable
                class Logo {
                    @SerialName("LogoAccessDescText")
                    val logoAccessDescText: String? = null

                    @SerialName("LogoAccessUrl")
                    val logoAccessUrl: String? = null

                    @SerialName("LogoAltText")
                    val logoAltText: String? = null

                    @SerialName("LogoImgTag")
                    val logoImgTag: String? = null
                }

                /**
                 * Overlaps with PurposeList on "LegIntPartners", "LegIntText" and
                 * "PlacePurposeText", but the types are distinct, so a value from one section
                 * cannot be passed where the other is expected.
                 */
                @Serializable
                class PurposeDetails {
                    @SerialName("LegIntPartners")
                    val legIntPartners: String? = null

                    @SerialName("LegIntText")
                    val legIntText: String? = null

                    @SerialName("ObjectNoticeText")
                    val objectNoticeText: String? = null

                    @SerialName("PartnerText")
                    val partnerText: String? = null

                    @SerialName("PlacePurposeText")
                    val placePurposeText: String? = null

                    @SerialName("Text")
                    val text: String? = null

                    @SerialName("TextLegalBasis")
                    val textLegalBasis: String? = null
                }

                /**
                 * PurposeList and PurposeListItem declare the same fifteen keys with the same
                 * names and types; they are separate classes with nothing tying them together, so
                 * adding or renaming a key in one leaves the other unchanged.
                 */
                @Serializable
                class PurposeList {
                    @SerialName("DeviceStorageTxt")
                    val deviceStorageTxt: String? = null

                    @SerialName("DeviceStorageUsersTxt")
                    val deviceStorageUsersTxt: String? = null

                    @SerialName("FeatureTxt")
                    val featureTxt: String? = null

                    @SerialName("FeaturesUsersTxt")
                    val featuresUsersTxt: String? = null

                    @SerialName("LegIntPartners")
                    val legIntPartners: String? = null

                    @SerialName("LegIntText")
                    val legIntText: String? = null

                    @SerialName("LegalBasisGeolocation")
                    val legalBasisGeolocation: String? = null

                    @SerialName("LegalBasisText")
                    val legalBasisText: String? = null

                    @SerialName("LiListItem")
                    val liListItem: String? = null

                    @SerialName("LifeSpanText")
                    val lifeSpanText: String? = null

                    @SerialName("PlacePurposeText")
                    val placePurposeText: String? = null

                    @SerialName("PrecisionGeolocationTxt")
                    val precisionGeolocationTxt: String? = null

                    @SerialName("PrecisionGeolocationUsersTxt")
                    val precisionGeolocationUsersTxt: String? = null

                    @SerialName("PurposeText")
                    val purposeText: String? = null

                    /**
                     * This "VendorList" key is a text field of type String? inside PurposeList,
                     * unrelated to the VendorList class and to the vendorList section on
                     * PreferenceCenterData.
                     */
                    @SerialName("VendorList")
                    val vendorList: String? = null
                }

                /**
                 * Decoded from the purposeListItem key independently of purposeList, so a payload
                 * may supply one section and leave the other null.
                 */
                @Serializable
                class PurposeListItem {
                    @SerialName("DeviceStorageTxt")
                    val deviceStorageTxt: String? = null

                    @SerialName("DeviceStorageUsersTxt")
                    val deviceStorageUsersTxt: String? = null

                    @SerialName("FeatureTxt")
                    val featureTxt: String? = null

                    @SerialName("FeaturesUsersTxt")
                    val featuresUsersTxt: String? = null

                    @SerialName("LegIntPartners")
                    val legIntPartners: String? = null

                    @SerialName("LegIntText")
                    val legIntText: String? = null

                    @SerialName("LegalBasisGeolocation")
                    val legalBasisGeolocation: String? = null

                    @SerialName("LegalBasisText")
                    val legalBasisText: String? = null

                    @SerialName("LiListItem")
                    val liListItem: String? = null

                    @SerialName("LifeSpanText")
                    val lifeSpanText: String? = null

                    @SerialName("PlacePurposeText")
                    val placePurposeText: String? = null

                    @SerialName("PrecisionGeolocationTxt")
                    val precisionGeolocationTxt: String? = null

                    @SerialName("PrecisionGeolocationUsersTxt")
                    val precisionGeolocationUsersTxt: String? = null

                    @SerialName("PurposeText")
                    val purposeText: String? = null

                    @SerialName("VendorList")
                    val vendorList: String? = null
                }

                /**
                 * The summary property shares its name with the class but is a String? read from
                 * the "Summary" key; inside the class, Summary used as a type still means this
                 * class.
                 */
                @Serializable
                class Summary {
                    @SerialName("ActiveText")
                    val activeText: String? = null

                    @SerialName("AllowAllText")
                    val allowAllText: String? = null

                    @SerialName("PartsConsentedText")
                    val partsConsentedText: String? = null

                    @SerialName("RejectAllText")
                    val rejectAllText: String? = null

                    @SerialName("Summary")
                    val summary: String? = null

                    @SerialName("SummaryHeadingText")
                    val summaryHeadingText: String? = null

                    @SerialName("TabName")
                    val tabName: String? = null
                }

                /**
                 * Holds 25 optional label keys. "Days" and "CookieMaxage" are typed String?, so
                 * they carry text as sent and are never treated as numbers here.
                 */
                @Serializable
                class VendorList {
                    @SerialName("AdTechProviderLabel")
                    val adTechProviderLabel: String? = null

                    @SerialName("AdTechProviderLinkLabel")
                    val adTechProviderLinkLabel: String? = null

                    @SerialName("ConsentLabel")
                    val consentLabel: String? = null

                    @SerialName("CookieMaxage")
                    val cookieMaxage: String? = null

                    @SerialName("CookieUse")
                    val cookieUse: String? = null

                    @SerialName("Days")
                    val days: String? = null

                    @SerialName("DeviceStorage")
                    val deviceStorage: String? = null

                    @SerialName("FeaturesLink")
                    val featuresLink: String? = null

                    @SerialName("LegIntClaim")
                    val legIntClaim: String? = null

                    @SerialName("LegIntLinkLabel")
                    val legIntLinkLabel: String? = null

                    @SerialName("LiConsentLabel")
                    val liConsentLabel: String? = null

                    /**
                     * The key "LiUseConsent" maps to liuseConsent; the different casing of the
                     * Kotlin name has no effect on decoding.
                     */
                    @SerialName("LiUseConsent")
                    val liuseConsent: String? = null

                    @SerialName("OtherDataUsed")
                    val otherDataUsed: String? = null

                    @SerialName("OtherDataUsedLinkLabel")
                    val otherDataUsedLinkLabel: String? = null

                    @SerialName("PurposesLink")
                    val purposesLink: String? = null

                    @SerialName("SensitiveDataDisclosure")
                    val sensitiveDataDisclosure: String? = null

                    @SerialName("SensitiveDataDisclosureLink")
                    val sensitiveDataDisclosureLink: String? = null

                    @SerialName("SupplyDataDisclosure")
                    val supplyDataDisclosure: String? = null

                    @SerialName("SupplyDataDisclosureLink")
                    val supplyDataDisclosureLink: String? = null

                    /**
                     * "ViewPartnerDetailsText" also appears in Buttons; the two are read from
                     * different objects and may hold different values.
                     */
                    @SerialName("ViewPartnerDetailsText")
                    val viewPartnerDetailsText: String? = null

                    @SerialName("ViewPartnerText")
                    val viewPartnerText: String? = null

                    @SerialName("ViewVendorLabel")
                    val viewVendorLabel: String? = null

                    @SerialName("ViewVendorsLabel")
                    val viewVendorsLabel: String? = null

                    @SerialName("VndClaimedLinkLabelText")
                    val vndClaimedLinkLabelText: String? = null

                    @SerialName("WithdrawConsent")
                    val withdrawConsent: String? = null
                }
            }

            /**
             * Like the companion on GppData, this gives MobileData a Companion receiver for
             * extensions and holds its generated serializer().
             */
            companion object
        }

        /**
         * Gives Culture a Companion receiver; Culture.serializer() is generated onto this object.
         */
        companion object
    }

    /**
     * OneTrustResponseDto.serializer() is generated onto this companion and is the entry point for
     * decoding the whole tree, as in Json.decodeFromString(OneTrustResponseDto.serializer(),
     * text).
     */
    companion object
}

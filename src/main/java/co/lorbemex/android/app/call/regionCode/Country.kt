/*
 * Holds one dialable country, with its "+"-prefixed dial code and a label made of the flag emoji
 * and the name.
 */
package co.lorbemex.android.app.call.regionCode

class Country(code: String, @JvmField val regionCode: String, @JvmField val name: String) {
    @JvmField val dialCode: String = "+$code"
    @JvmField var label: String? = null

    val flagEmoji: String
        get() {
            // Maps an uppercase letter to its Unicode regional indicator, e.g. "US": 'U' is 0x55,
            // and 0x55−0x41+0x1F1E6 gives 0x1F1FA. It needs at least two uppercase ASCII letters.
            val firstLetter = Character.codePointAt(regionCode, 0) - 0x41 + 0x1F1E6
            val secondLetter = Character.codePointAt(regionCode, 1) - 0x41 + 0x1F1E6
            return String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
        }

    val displayLabel: String
        get() = "$flagEmoji $name"
}

/*
 * Holds the raw-produce information text, a trimmed constant that bagsDescriptionContent uses as
 * its description.
 */
package com.renmero.mobile.android.feature.settings.ui.deliverypreferences;

import kotlin.text.StringsKt;

public final class RawProduceInfo {

   public static final RawProduceInfo INSTANCE = new RawProduceInfo();
   /**
    * Kotlin trim removes the leading and trailing newlines, leaving paragraphs separated by blank
    * lines and two empty lines before the closing note; toString turns the trimmed CharSequence
    * into a String.
    */
   public static final String rawProduceInfoText = StringsKt.trim(
            "\n"
               + "We're passionate about providing the very best service possible; for our customers, and "
               + "for the environment. We believe shopping with us is the most eco-friendly way to buy "
               + "groceries, so we aim to use as few plastic bags as possible. Naturally, we're always "
               + "trying to ensure that products that can damage each other are not packed together.\n"
               + "\n"
               + "Some of our customers told us that they'd rather have their raw meat and fish separated "
               + "from the rest of their shopping, even if it adds extra plastic bags. We've added this "
               + "as an option; you can turn it on or off below.\n"
               + "\n"
               + "\n"
               + "Please note: if you select this option, it may mean using additional bags to pack the "
               + "raw products. The additional bags may be used to hold the raw products, or to hold the "
               + "remaining shopping in the carrier bag.\n"
         )
         .toString();

   /**
    * Returns the same constant on every call.
    */
   public final String getInfoText() {
      return rawProduceInfoText;
   }
}

package com.renmero.mobile.android.core.util;

import dagger.internal.DaggerGenerated;

/**
 * The assisted factory's implementation: it hands the written text and its spoken form unchanged to the
 * class's assisted constructor, which injects nothing else.
 */
@DaggerGenerated
public final class AlternatePronunciationString_Factory_Impl implements AlternatePronunciationString.Factory {
  @Override
  public AlternatePronunciationString create(String asWritten, CharSequence asPronounced) {
    return new AlternatePronunciationString(asWritten, asPronounced);
  }
}

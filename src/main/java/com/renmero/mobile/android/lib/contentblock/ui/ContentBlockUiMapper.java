/*
 * Declares the single conversion from a domain ContentBlock into the ContentBlockUiModel that
 * ContentBlockComposable draws.
 */
package com.renmero.mobile.android.lib.contentblock.ui;

import com.renmero.mobile.android.lib.contentblock.domain.model.ContentBlock;
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel;

public interface ContentBlockUiMapper {
    ContentBlockUiModel toUiModel(ContentBlock contentBlock);
}

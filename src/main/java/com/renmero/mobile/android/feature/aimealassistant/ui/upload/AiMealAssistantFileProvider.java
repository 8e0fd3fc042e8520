/*
 * Subclasses FileProvider without adding members, giving the upload feature its own provider
 * class.
 */
package com.renmero.mobile.android.feature.aimealassistant.ui.upload;

import androidx.core.content.FileProvider;

public final class AiMealAssistantFileProvider extends FileProvider {
}

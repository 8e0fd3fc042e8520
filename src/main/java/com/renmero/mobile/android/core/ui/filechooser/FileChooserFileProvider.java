/*
 * Empty AndroidX FileProvider subclass; every behavior is inherited from FileProvider.
 */
package com.renmero.mobile.android.core.ui.filechooser;

import androidx.core.content.FileProvider;

public final class FileChooserFileProvider extends FileProvider {
}

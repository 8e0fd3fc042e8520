/*
 * Copies plain text to the system clipboard and optionally shows a short toast; the $default
 * variant fills in omitted arguments from a bit mask before delegating.
 */
package com.renmero.mobile.android.core.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.renmero.mobile.android.core.ResourceIds;

public abstract class ClipboardUtils {

    /**
     * Copies [text] to the clipboard and shows [toastMessage], or the string of [toastMessageResId] if it is null.
     */
    public static final void copyToClipboard(Context $this$copyToClipboard, String title, String text,
            Integer toastMessageResId, String toastMessage) {
        // If the service is missing or is not a ClipboardManager, the method copies nothing and
        // shows no toast.
        Object systemService = $this$copyToClipboard.getSystemService("clipboard");
        ClipboardManager manager;
        if (systemService instanceof ClipboardManager) {
            manager = (ClipboardManager) systemService;
        } else {
            manager = null;
        }
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText(title, text));
            // An explicit toastMessage takes precedence; the resource id is read only when the
            // message is null.
            if (toastMessage == null) {
                if (toastMessageResId != null) {
                    toastMessage = $this$copyToClipboard.getString(toastMessageResId.intValue());
                } else {
                    toastMessage = null;
                }
            }
            // With both the message and the resource id null, the text is still copied but no
            // toast appears.
            if (toastMessage != null) {
                Toast.makeText($this$copyToClipboard, toastMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Bit 4 of mask marks toastMessageResId as omitted and substitutes
     * ResourceIds.copiedToClipboard; bit 8 marks toastMessage as omitted and makes it null, so
     * mask 12 shows the copiedToClipboard string.
     */
    public static void copyToClipboard$default(Context $this$copyToClipboard, String title, String text,
            Integer toastMessageResId, String toastMessage, int mask, Object object) {
        copyToClipboard($this$copyToClipboard, title, text,
                (mask & 4) != 0 ? Integer.valueOf(ResourceIds.copiedToClipboard) : toastMessageResId,
                (mask & 8) != 0 ? null : toastMessage);
    }
}

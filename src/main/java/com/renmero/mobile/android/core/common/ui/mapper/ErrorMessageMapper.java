/*
 * Turns a Throwable into the parts of an error dialog. A ModelException, or any subclass of it,
 * gets the warning icon, its own text and a detail line. Any other throwable, null included, gets
 * the generic text with no icon and no details. Text is resolved through the injected application
 * context.
 */
package com.renmero.mobile.android.core.common.ui.mapper;

import dagger.hilt.android.qualifiers.ApplicationContext;
import javax.inject.Inject;
import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.renmero.mobile.android.core.R;
import com.renmero.mobile.android.core.common.domain.model.ModelException;

import java.util.Optional;

public final class ErrorMessageMapper {

    public static final int MAX_LINES = 8;

    public final Context context;

    @Inject
    public ErrorMessageMapper(@ApplicationContext final Context context) {
        this.context = context;
    }

    /**
     * Takes no throwable, so every error shares one title.
     */
    @StringRes
    public int getTitleRes() {
        return R.string.order_pickup_code_error_dialog_generic_title;
    }

    @DrawableRes
    @Nullable
    public Integer getIconRes(final Throwable throwable) {
        // Null means the dialog shows no icon.
        if (throwable instanceof ModelException) {
            return R.drawable.ic_warning_large;
        }
        return null;
    }

    @NonNull
    public CharSequence getErrorText(final Throwable throwable) {
        // Always resolves some string, because getErrorRes falls back to the generic text, for
        // example for an IOException.
        final String errorText = context.getString(getErrorRes(throwable));
        return errorText;
    }

    @Nullable
    public CharSequence getDetailText(final Throwable throwable) {
        // A null detail id short-circuits to null without calling getString.
        return Optional.ofNullable(getDetailRes(throwable))
                .map(context::getString)
                .orElse(null);
    }

    @StringRes
    public int getErrorRes(final Throwable throwable) {
        if (throwable instanceof ModelException) {
            return R.string.order_pickup_code_error_dialog_not_related_to_order_text;
        }
        return R.string.order_pickup_code_error_dialog_generic_text;
    }

    @StringRes
    @Nullable
    public Integer getDetailRes(final Throwable throwable) {
        if (throwable instanceof ModelException) {
            return R.string.order_pickup_code_error_dialog_not_related_to_order_details;
        }
        return null;
    }
}

/*
 * Holds one token type as an immutable value, with toString, hashing and equality all derived from
 * that single field.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.model;

import com.renmero.mobile.android.feature.developer.domain.model.TokenType;

public final class CorruptTokenDialog {
    public static final int TYPE_DEFAULT = 0;
    public final TokenType tokenType;

    public CorruptTokenDialog(TokenType tokenType) {
        this.tokenType = tokenType;
    }

    public final TokenType getTokenType() {
        return this.tokenType;
    }

    @Override
    public String toString() {
        return "CorruptTokenDialog(tokenType=" + this.tokenType + ')';
    }

    @Override
    public int hashCode() {
        // tokenType must be non-null here, because its hashCode is called directly.
        return this.tokenType.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Compares tokenType by reference with ==, so equal dialogs hold the same TokenType
        // instance and therefore hash the same.
        return this == other || ((other instanceof CorruptTokenDialog) && this.tokenType == ((CorruptTokenDialog) other).tokenType);
    }
}

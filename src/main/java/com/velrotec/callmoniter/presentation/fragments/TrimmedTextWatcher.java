/*
 * Toggles the message fragment's send control from the current text after each edit. Only
 * afterTextChanged acts; the other two callbacks do nothing.
 */
package com.velrotec.callmoniter.presentation.fragments;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.text.StringsKt;

public final class TrimmedTextWatcher implements TextWatcher {
    public final MessageFragment fragment;

    public TrimmedTextWatcher(MessageFragment messageFragment) {
        this.fragment = messageFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        boolean isBlank;
        // Leading and trailing whitespace is trimmed first, so "  " hides send, " hi " shows it,
        // and a null editable counts as blank.
        CharSequence trimmed = editable != null ? StringsKt.trim(editable) : null;
        if (trimmed != null && trimmed.length() != 0) {
            isBlank = false;
        } else {
            isBlank = true;
        }
        fragment.setSendVisible(!isBlank);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}

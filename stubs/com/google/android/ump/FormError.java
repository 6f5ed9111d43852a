// Stand-in for Google's User Messaging Platform consent SDK (com.google.android.ump), which no registry here
// serves. It answers as for a user to whom no consent form applies: consent is not required, ads may be
// requested, and no form is shown.
package com.google.android.ump;

import androidx.annotation.NonNull;

public final class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, @NonNull String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    @NonNull
    @Override
    public String toString() {
        return "FormError(" + errorCode + ", " + message + ")";
    }
}

// Stand-in for Google's User Messaging Platform consent SDK (com.google.android.ump), which no registry here
// serves. It answers as for a user to whom no consent form applies: consent is not required, ads may be
// requested, and no form is shown.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}

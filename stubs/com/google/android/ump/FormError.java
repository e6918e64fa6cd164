// Stand-in for Google's UMP consent SDK: an error of a consent update or form.
package com.google.android.ump;

public final class FormError {
    private final int errorCode;

    public FormError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

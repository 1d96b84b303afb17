package com.syrino.android.app.managers;

public class AppSessionResult {
    private final Throwable originalError;

    public AppSessionResult(Throwable originalError) {
        this.originalError = originalError;
    }

    public boolean isSuccess() {
        return originalError == null;
    }

    public Throwable getOriginalError() {
        return originalError;
    }
}

/*
 * Abstract base that keeps a rationale message and a retry Runnable, both fixed once at
 * construction.
 */
package com.yc.gloryfitpro.fie;

public abstract class CheckPermissionsWithRationaleAdapter {

    private String rationaleMessage;
    private Runnable retryRunnable;

    public CheckPermissionsWithRationaleAdapter(String rationaleMessage, Runnable retryRunnable) {
        this.rationaleMessage = rationaleMessage;
        this.retryRunnable = retryRunnable;
    }
}

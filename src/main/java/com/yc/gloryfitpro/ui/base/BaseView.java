package com.yc.gloryfitpro.ui.base;

/**
 * What every presenter may ask of its screen; a screen overrides the ones it shows.
 */
public interface BaseView {
    default void showLoadingRemax() {
    }

    default void dismissLoadingRemax() {
    }

    default void showError(String msg) {
    }
}

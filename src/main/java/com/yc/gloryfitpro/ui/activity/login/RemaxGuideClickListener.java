/*
 * Page-navigation callbacks that move the guide forward or back.
 */
package com.yc.gloryfitpro.ui.activity.login;

public interface RemaxGuideClickListener {
    public void onNext();
    public void onBack();
}

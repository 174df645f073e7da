/*
 * Mutable row model for the device-function list. type selects the adapter layout through
 * getItemType, function selects the label and icon, bgType the corner style, and value the
 * optional text. The getters turn a null title or value into an empty string.
 */
package com.yc.gloryfitpro.ui.fragment.device;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RemaxDeviceFunctionBean implements MultiItemEntity {
    public int type;
    public String title;
    public int icon;
    /**
     * Defaults to 0, the same value as BG_TYPE_ALL_NORMAL.
     */
    public int bgType;

    public int function;

    public String value;

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public RemaxDeviceFunctionBean() {
    }

    public RemaxDeviceFunctionBean(int type) {
        this.type = type;
    }

    public RemaxDeviceFunctionBean(int type, int function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public int getBgType() {
        return bgType;
    }

    public void setBgType(int bgType) {
        this.bgType = bgType;
    }
}

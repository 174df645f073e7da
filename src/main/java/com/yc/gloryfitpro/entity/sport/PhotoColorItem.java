package com.yc.gloryfitpro.entity.sport;

/**
 * One text colour of the custom share card as "#RRGGBB"; null or empty marks the cell that opens
 * the colour picker.
 */
public class PhotoColorItem {
    public String colorBg;

    public PhotoColorItem(String colorBg) {
        this.colorBg = colorBg;
    }
}

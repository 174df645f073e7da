/*
 * Row type codes and corner background codes; the two sets reuse the values 0 to 2.
 */
package com.yc.gloryfitpro.ui.fragment.device;

public interface RemaxDeviceType {
    int TITLE = 0;
    int DATA_1 = 1;
    int DATA_2 = 2;

    int BG_TYPE_ALL_NORMAL = 0;
    int BG_TYPE_TOP_CORNER = 1;
    int BG_TYPE_BOTTOM_CORNER = 2;
    int BG_TYPE_ALL_CORNER = 3;
}

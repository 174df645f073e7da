/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, not served by any registry): the horizontal axis of a chart. */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    /** Side on which the labels are drawn. */
    public enum XAxisPosition {
        TOP,
        BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        mPosition = position != null ? position : XAxisPosition.TOP;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }
}

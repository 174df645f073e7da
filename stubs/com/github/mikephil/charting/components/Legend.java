/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, not served by any registry): the legend of a chart, a colour form and a label per data set (per slice for pies). */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    /** The shape drawn before a label: NONE draws no legend, EMPTY keeps the label without a shape. */
    public enum LegendForm {
        NONE,
        EMPTY,
        CIRCLE
    }

    private LegendForm mForm = LegendForm.CIRCLE;
    private float mFormSize = 8f;

    public void setForm(LegendForm form) {
        mForm = form != null ? form : LegendForm.NONE;
    }

    public LegendForm getForm() {
        return mForm;
    }

    /** Size of the form in dp. */
    public void setFormSize(float sizeDp) {
        mFormSize = sizeDp;
    }

    public float getFormSize() {
        return mFormSize;
    }
}

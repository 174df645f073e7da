/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, not served by any registry): the description part of a chart (the app only switches it off). */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    public Description() {
    }
}

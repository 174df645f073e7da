package com.yc.gloryfitpro.ui.customview.home;

import com.yc.gloryfitpro.utils.RemaxTempratureUtils;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.entity.home.TemperatureInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Body temperatures of one day, on a scale of 34 °C to 42 °C, drawn and read out in the unit the
 * user chose (SPDao temperature unit: 0 Celsius, 1 Fahrenheit; readings are kept in Celsius).
 */
public class RemaxDayMainTemperaturePanelBar extends RemaxDayReadingPanelBarView {
    private static final float MIN_CELSIUS = 34f;
    private static final float MAX_CELSIUS = 42f;

    public RemaxDayMainTemperaturePanelBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void update(List<TemperatureInfo> list) {
        List<Reading> readings = new ArrayList<>();
        if (list != null) {
            for (TemperatureInfo info : list) {
                readings.add(new Reading(info.getTime(), inUnit(info.getBodyTemperature())));
            }
        }
        setReadings(readings);
    }

    private static boolean isFahrenheit() {
        return SPDao.getInstance().getTemperatureUnitStatus() == 1;
    }

    /** A Celsius value in the chosen unit, e.g. 37.0 °C is 98.6 °F. */
    private static float inUnit(float celsius) {
        return isFahrenheit() ? RemaxTempratureUtils.getInstance().celsiusToFahrenheit(celsius) : celsius;
    }

    @Override
    protected String valueText(float value) {
        return String.format(Locale.US, "%.1f", value) + (isFahrenheit() ? "°F" : "°C");
    }

    @Override
    protected int barColor() {
        return Color.parseColor("#FF6B5A");
    }

    @Override
    protected float minValue() {
        return inUnit(MIN_CELSIUS);
    }

    @Override
    protected float maxValue() {
        return inUnit(MAX_CELSIUS);
    }
}

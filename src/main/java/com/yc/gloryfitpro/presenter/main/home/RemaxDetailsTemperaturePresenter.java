/*
 * Presents body-temperature readings one day per page, with the page count in the shared static
 * GlobalVariable.DaySelectionPageCount, which subscribe resets to 0. showData fetches the day's
 * readings for the chart and passes them to showMaxMin. showMaxMin converts min, average, max and
 * the first reading to the chosen unit and rounds them. On page 0 it shows the first reading as
 * the current value, and on other pages it shows the average. The calendar dialog uses a date list
 * cached from all readings.
 */
package com.yc.gloryfitpro.presenter.main.home;

import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.entity.home.TemperatureInfo;
import com.yc.gloryfitpro.model.main.home.RemaxDetailsTemperatureModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.home.DetailsTemperatureView;
import com.yc.gloryfitpro.utils.RemaxTempratureUtils;
import com.yc.gloryfitpro.utils.RemaxTimestampUtil;
import com.yc.nadalsdk.utils.open.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

public class RemaxDetailsTemperaturePresenter extends RemaxBasePresenter<RemaxDetailsTemperatureModel, DetailsTemperatureView> {
    /**
     * Calendar dialog dates, built once on the first request and then reused.
     */
    private List<String> dateListTemp;

    public RemaxDetailsTemperaturePresenter(RemaxDetailsTemperatureModel model, DetailsTemperatureView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
        GlobalVariable.DaySelectionPageCount = 0;
        showData();
    }

    /**
     * 上一页
     */
    public void showAhead() {
        // Paging stops at 0, the page set by subscribe.
        if (GlobalVariable.DaySelectionPageCount <= 0) {
            return;
        }
        GlobalVariable.DaySelectionPageCount--;
        showData();
    }

    /**
     * 下一页
     */
    public void showBack() {
        GlobalVariable.DaySelectionPageCount++;
        showData();
    }


    public void showData() {
        // The negated page count is the day offset given to getCalendar.
        String cal = CalendarUtils.getCalendar(-GlobalVariable.DaySelectionPageCount);
        List<TemperatureInfo> temperatureInfoList = mModel.geTemperatureDataByDay(cal);
        mView.showChart(temperatureInfoList);
        showMaxMin(temperatureInfoList);
        if (cal.length() >= 6) {
            mView.showCalendar(RemaxTimestampUtil.getInstance().dateStrToDateDisplayShort(cal));
        }

    }

    private void showMaxMin(List<TemperatureInfo> list) {
        if (list != null && list.size() > 0) {
            // The first entry's reading is used as the current value on page 0.
            float tt = list.get(0).getBodyTemperature();
            float verage;
            float sum = 0;
            float max1 = 0, min1 = 0;
            for (TemperatureInfo business : list) {
                // min1 is reseeded whenever it is 0, so the first reading seeds it.
                if (min1 == 0)
                    min1 = business.getBodyTemperature();
                min1 = Math.min(min1, business.getBodyTemperature());
                max1 = Math.max(max1, business.getBodyTemperature());
                sum += business.getBodyTemperature();
            }
            // Float division keeps the fraction: 36.5 and 36.8 average to 36.65 before rounding.
            verage = sum / list.size();
            // All four figures are rounded to one decimal place before display.
            // Readings are stored in Celsius; the figures are shown in the unit the user chose.
            float minF = RemaxTempratureUtils.getInstance().roundingToFloat(1, inChosenUnit(min1));
            float averageF = RemaxTempratureUtils.getInstance().roundingToFloat(1, inChosenUnit(verage));
            float maxF = RemaxTempratureUtils.getInstance().roundingToFloat(1, inChosenUnit(max1));
            float ttF = RemaxTempratureUtils.getInstance().roundingToFloat(1, inChosenUnit(tt));
            mView.showPressureMaxMin(minF, averageF, maxF);
            // Page 0 shows the first reading flagged true. Other pages show the rounded average
            // flagged false.
            if (GlobalVariable.DaySelectionPageCount == 0)
                mView.showCurrentValue(true, ttF);
            else
                mView.showCurrentValue(false, averageF);
        } else {
            mView.showPressureMaxMin(0f, 0f, 0f);
            // An empty day shows zeros, and the flag is true only on page 0.
            mView.showCurrentValue(GlobalVariable.DaySelectionPageCount == 0, 0f);
        }
    }


    /** A Celsius value in the unit of the settings (1 Fahrenheit, else Celsius). */
    private static float inChosenUnit(float celsius) {
        // The setting is read on every call, so a unit change applies on the next display. Any
        // value other than 1 returns the input unchanged.
        return SPDao.getInstance().getTemperatureUnitStatus() == 1 ? RemaxTempratureUtils.getInstance().celsiusToFahrenheit(celsius) : celsius;
    }

    public void showCalendarDialogRemax() {
        if (dateListTemp == null) {
            dateListTemp = new ArrayList<>();
            List<TemperatureInfo> list = mModel.geTemperatureDataAll();
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    String cal = list.get(i).getCalendar();
                    // Keeps non-null, eight-character strings other than "calendar", without
                    // removing repeats.
                    if (cal != null && !cal.equals("calendar") && cal.length() == 8) {
                        dateListTemp.add(cal);
                    }
                }
            }
        }
        mView.showCalendarDialogRemax(dateListTemp);
    }

    public void startTestTemperature(boolean start) {
        // Forwards the start or stop flag to the model.
        mModel.startTestTemperature(start);
    }

    public void saveTemperature(com.yc.utesdk.bean.TemperatureInfo info) {
        // Hands the device's temperature record to the model to store.
        mModel.saveTemperature(info);
    }

    @Override
    public void unSubscribe() {
        // Clears the base presenter's held subscriptions.
        mCompositeDisposable.clear();
    }
}

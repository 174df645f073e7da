/*
 * Presents blood-oxygen readings one day per page, using the shared static
 * GlobalVariable.DaySelectionPageCount. subscribe resets that count to 0, and the two paging
 * methods move it by one. Each page change runs showOxygenData, which fetches that day's list from
 * the model and passes it to the chart. It then shows the list's min, average and max, and the
 * formatted date. The calendar dialog gets a date list built once from all stored readings, while
 * test start and save calls pass straight to the model.
 */
package com.yc.gloryfitpro.presenter.main.home;

import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.entity.home.RemaxOxygenInfo;
import com.yc.gloryfitpro.model.main.home.RemaxDetailsOxygenModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.home.DetailsOxygenView;
import com.yc.gloryfitpro.utils.RemaxTimestampUtil;
import com.yc.nadalsdk.utils.open.CalendarUtils;
import com.yc.utesdk.bean.OxygenInfo;

import java.util.ArrayList;
import java.util.List;

public class RemaxDetailsOxygenPresenter extends RemaxBasePresenter<RemaxDetailsOxygenModel, DetailsOxygenView> {
    /**
     * Dates offered by the calendar dialog. The list is built on the first dialog request and
     * reused after that, so dates of readings saved later are not added.
     */
    private List<String> dateListTemp;

    public RemaxDetailsOxygenPresenter(RemaxDetailsOxygenModel model, DetailsOxygenView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
        GlobalVariable.DaySelectionPageCount = 0;
        showOxygenData();
    }

    /**
     * 显示日历
     */
    public void showCalendarDialogRemax() {
        if (dateListTemp == null) {
            dateListTemp = new ArrayList<>();
            List<RemaxOxygenInfo> list = mModel.getOxygenDataAll();
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    String cal = list.get(i).getCalendar();
                    // Keeps only non-null, eight-character dates other than the literal
                    // "calendar". Repeated dates are kept as they come.
                    if (cal != null && !cal.equals("calendar") && cal.length() == 8) {
                        dateListTemp.add(cal);
                    }
                }
            }
        }
        mView.showCalendarDialogRemax(dateListTemp);
    }

    /**
     * 上一页
     */
    public void showAhead() {
        // The count is not taken below 0, the page that subscribe starts on.
        if (GlobalVariable.DaySelectionPageCount <= 0) {
            return;
        }
        GlobalVariable.DaySelectionPageCount--;
        showOxygenData();
    }

    /**
     * 下一页
     */
    public void showBack() {
        GlobalVariable.DaySelectionPageCount++;
        showOxygenData();
    }

    public void showOxygenData() {
        // The negated page count is the offset given to getCalendar, so each page value maps to
        // one day string.
        String cal = CalendarUtils.getCalendar(-GlobalVariable.DaySelectionPageCount);
        List<RemaxOxygenInfo> remaxOxygenInfoList = mModel.getOxygenDataByDay(cal);
        mView.showOxygenChart(remaxOxygenInfoList);
        showOxygenMaxMin(remaxOxygenInfoList);
        // Shorter day strings skip the date label, but the chart and figures above are still
        // updated.
        if (cal.length() >= 6)
            mView.showCalendar(RemaxTimestampUtil.getInstance().dateStrToDateDisplayShort(cal));
    }

    private void showOxygenMaxMin(List<RemaxOxygenInfo> list) {
        if (list != null && list.size() > 0) {
            int verage;
            int sum = 0;
            int max1 = 0;
            int min1 = 0;
            for (RemaxOxygenInfo business : list) {
                // min1 starts at 0 and is reseeded from the current reading whenever it is 0, so
                // the first reading seeds it. For 95, 97, 96 the result is min 95, max 97 and
                // average 288 / 3 = 96.
                if (min1 == 0)
                    min1 = business.getOxygenValue();
                min1 = Math.min(min1, business.getOxygenValue());
                max1 = Math.max(max1, business.getOxygenValue());
                sum += business.getOxygenValue();
            }
            // Integer division truncates, so readings 95 and 96 give an average of 95.
            verage = sum / list.size();
            mView.showOxygenMaxMin(min1, verage, max1);
        } else {
            // A null or empty day shows zero for all three figures.
            mView.showOxygenMaxMin(0, 0, 0);
        }
    }

    public void startTestOxygen(boolean start) {
        mModel.startTestOxygen(start);
    }

    public void saveOxygen(OxygenInfo info) {
        mModel.saveOxygen(info);
    }

    @Override
    public void unSubscribe() {
        // Clears the subscriptions held in the base presenter's composite.
        mCompositeDisposable.clear();
    }
}

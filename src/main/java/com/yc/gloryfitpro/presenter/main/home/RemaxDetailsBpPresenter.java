/*
 * Presenter for the blood pressure detail page. A page counter kept in GlobalVariable selects
 * which day is shown: subscribe resets it to zero, showAhead and showBack move it, and each change
 * calls showData. showData loads that day's readings and pushes the list, current value, calendar
 * label and chart to the view. The presenter also builds the list of days with data for the
 * calendar dialog and forwards measurement start/stop and saving to the model.
 */
package com.yc.gloryfitpro.presenter.main.home;

import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.entity.home.RemaxBPVOneDayInfo;
import com.yc.gloryfitpro.model.main.home.RemaxDetailsBpModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.home.DetailsBpView;
import com.yc.gloryfitpro.utils.RemaxTimestampUtil;
import com.yc.nadalsdk.utils.open.CalendarUtils;
import com.yc.utesdk.bean.BloodPressureInfo;

import java.util.ArrayList;
import java.util.List;

public class RemaxDetailsBpPresenter extends RemaxBasePresenter<RemaxDetailsBpModel, DetailsBpView> {
//血压详情页面

    private List<String> dateListTemp;//日历控件

    public RemaxDetailsBpPresenter(RemaxDetailsBpModel mModel, DetailsBpView mView) {
        super(mModel, mView);
    }

    @Override
    public void subscribe() {
        // The counter is a static field shared with any screen that uses it, so it is reset on
        // each subscribe before the first load.
        GlobalVariable.DaySelectionPageCount = 0;
        showData();
    }


    /**
     * 查看前面page的数据
     * */
    public void showAhead() {
        // Zero is the floor here, while showBack has no upper bound.
        if (GlobalVariable.DaySelectionPageCount <= 0) {
            return;
        }
        GlobalVariable.DaySelectionPageCount--;
        showData();
    }

    /**
     * 查看后面page的数据
     * */
    public void showBack() {
        GlobalVariable.DaySelectionPageCount++;
        showData();
    }

    /**
     * 获取数据，并显示到图表和日历控件、页面的血压数值
     * */
    public void showData() {
        // The offset is the negated page count: page 0 passes 0 and page 3 passes -3.
        String date = CalendarUtils.getCalendar(-GlobalVariable.DaySelectionPageCount);
        List<RemaxBPVOneDayInfo> list = mModel.getBloodPressureDataByDay(date);
        mView.showAdapterList(list);
        showCurrentValue(list);
        // Only date strings of six or more characters are formatted into the calendar label;
        // shorter ones leave the label unchanged.
        if (date.length() >= 6) {
            mView.showCalendar(RemaxTimestampUtil.getInstance().dateStrToDateDisplayShort(date));
        }
        mView.showChart(list);
    }

    /**
     * 显示当前的血压数值
     *
     * @param list
     */
    private void showCurrentValue(List<RemaxBPVOneDayInfo> list) {
        if (list != null && list.size() > 0) {
            // The first element of the day's list is shown as the current reading; an empty or
            // null list shows null.
            mView.showCurrentValue(list.get(0));
        } else {
            mView.showCurrentValue(null);
        }
    }


    /**
     * 显示日历
     * */
    public void showCalendarDialogRemax() {
        if (dateListTemp == null) {
            dateListTemp = new ArrayList<>();
            List<RemaxBPVOneDayInfo> remaxBPVOneDayEntyList = mModel.getBloodPressureDataAll();
            if (remaxBPVOneDayEntyList != null) {
                int remaxBPVOneDayEntyListSize = remaxBPVOneDayEntyList.size();
                for (int i = 0; i < remaxBPVOneDayEntyListSize; i++) {
                    String day = remaxBPVOneDayEntyList.get(i).getCalendar();
                    // Entries with no calendar value, with the literal text "calendar", or not
                    // exactly eight characters long are skipped; duplicate days are kept.
                    if (day != null && !day.equals("calendar") && day.length() == 8) {
                        dateListTemp.add(day);
                    }
                }
            }
        }
        mView.showCalendarDialogRemax(dateListTemp);
    }

    /**
     * 向设备发送开启关闭测量血压命令
     *
     * @param status 是否开启测量血压
     */
    public void startTestRemax(boolean status) {
        mModel.startTestRemax(status);
    }
    /**
     * 存储测量数值
     *
     * @param info
     */
    public void saveTestData(BloodPressureInfo info) {
        mModel.saveTestData(info);
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }
}

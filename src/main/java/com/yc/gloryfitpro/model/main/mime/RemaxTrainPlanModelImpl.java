/*
 * Reads daily step records from the DAO helper and copies each StepNormalDayDao into a
 * StepDayListViewInfo (time, start time, step, calories, distance, offset, calendar). Two
 * synchronous readers differ only in the query they use: a start/end range, or everything from a
 * start time. The asynchronous variant runs the start-time reader on the io scheduler, merges
 * neighbouring records that share a calendar string by summing step, calories and distance, and
 * delivers the merged list to the caller's observer on the Android main thread. The readers never
 * return null; a null or empty query result gives an empty list.
 */
package com.yc.gloryfitpro.model.main.mime;

import android.text.TextUtils;

import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.entity.home.StepDayListViewInfo;
import com.yc.gloryfitpro.model.base.BaseModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RemaxTrainPlanModelImpl extends BaseModel implements RemaxTrainPlanModel {

    @Override
    public List<StepDayListViewInfo> getNormalDayStepInfoByWeek(String startTime, String endTime) {
        List<StepDayListViewInfo> stepDayListViewInfos = new ArrayList<>();
        List<StepNormalDayDao> stepDataList = getDaoHelper().queryNormalDayStepInfoRange(startTime,endTime,1);
        // A null or empty query result skips the copy loop, so callers get an empty list instead
        // of null.
        if (null != stepDataList && stepDataList.size() > 0) {
            for (StepNormalDayDao item : stepDataList) {
                StepDayListViewInfo listViewInfo = new StepDayListViewInfo();
                listViewInfo.setTime(item.getTime());
                listViewInfo.setStartTime(item.getStartTime());
                listViewInfo.setStep(item.getStep());
                listViewInfo.setCalories(item.getCalories());
                listViewInfo.setDistance(item.getDistance());
                listViewInfo.setOffset(item.getOffset());
                listViewInfo.setCalendar(item.getCalendar());
                stepDayListViewInfos.add(listViewInfo);
            }
        }
        return stepDayListViewInfos;
    }

    @Override
    public List<StepDayListViewInfo> getNormalDayStepInfoByStartTime(String startTime) {
        List<StepDayListViewInfo> stepDayListViewInfos = new ArrayList<>();
        List<StepNormalDayDao> stepDataList = getDaoHelper().queryNormalDayStepInfoRange(startTime,1);
        if (null != stepDataList && stepDataList.size() > 0) {
            for (StepNormalDayDao item : stepDataList) {
                StepDayListViewInfo listViewInfo = new StepDayListViewInfo();
                listViewInfo.setTime(item.getTime());
                listViewInfo.setStartTime(item.getStartTime());
                listViewInfo.setStep(item.getStep());
                listViewInfo.setCalories(item.getCalories());
                listViewInfo.setDistance(item.getDistance());
                listViewInfo.setOffset(item.getOffset());
                listViewInfo.setCalendar(item.getCalendar());
                stepDayListViewInfos.add(listViewInfo);
            }
        }
        return stepDayListViewInfos;
    }

    @Override
    public void getNormalDayStepInfoByStartTime(String time, CompositeDisposable disposable, DisposableObserver<List<StepDayListViewInfo>> subscribeWith) {
        // defer postpones the query until subscription, so the database read happens on the io
        // thread rather than on the calling thread; adding the result to the caller's
        // CompositeDisposable lets the caller cancel it.
        disposable.add(Observable.defer(()->{
            List<StepDayListViewInfo> normalDayStepInfos = getNormalDayStepInfoByStartTime(time);
            StepDayListViewInfo lastListViewInfo = null;
            List<StepDayListViewInfo> list = new ArrayList<>();
            if (null != normalDayStepInfos && normalDayStepInfos.size() > 0){
                String dateOld = "";
                // Only adjacent records are merged, so the result depends on the query's order:
                // calendars A, A, B with steps 100, 50, 30 give [A:150, B:30], but A, B, A gives
                // three entries.
                for (StepDayListViewInfo item : normalDayStepInfos) {
                    String dateNew = item.getCalendar();
                    // On the first item dateOld is empty, so the else branch always starts the
                    // first group; an item with an empty or null calendar also resets dateOld, so
                    // the next item opens a new group.
                    if (!TextUtils.isEmpty(dateOld) && dateOld.equals(dateNew)) {
                        if (null != lastListViewInfo) {
                            // The group's first item is changed in place and kept, so its time,
                            // start time and offset stay those of the first record while the three
                            // totals grow.
                            lastListViewInfo.setStep(lastListViewInfo.getStep() + item.getStep());
                            lastListViewInfo.setCalories(lastListViewInfo.getCalories() + item.getCalories());
                            lastListViewInfo.setDistance(lastListViewInfo.getDistance() + item.getDistance());
                        }
                    } else {
                        if (null != lastListViewInfo) {
                            list.add(lastListViewInfo);
                        }
                        dateOld = dateNew;
                        lastListViewInfo = item;
                    }
                }
            }
            // The last open group is never added inside the loop, so it is flushed here; with no
            // records, lastListViewInfo stays null and the list stays empty.
            if (null != lastListViewInfo) {
                list.add(lastListViewInfo);
            }

            return Observable.just(list);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(subscribeWith));
    }
}

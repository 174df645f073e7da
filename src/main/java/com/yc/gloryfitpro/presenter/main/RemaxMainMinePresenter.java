/*
 * Sends the user's stored body profile to the device and totals the stored sport history for the
 * profile screen. syncUserPhysicalInfo builds a UserPhysicalInfo from SPDao values and hands it to
 * the model. getAllSportHistoryData reads all sport records through the model and pushes a count,
 * calorie total and formatted duration to MainMineView.
 */
package com.yc.gloryfitpro.presenter.main;

import com.google.gson.Gson;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.RemaxMainMineModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.MainMineView;
import com.yc.gloryfitpro.utils.RemaxTrainUtil;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.bean.UserPhysicalInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RemaxMainMinePresenter extends RemaxBasePresenter<RemaxMainMineModel, MainMineView> {
    public RemaxMainMinePresenter(RemaxMainMineModel model, MainMineView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void syncUserPhysicalInfo() {
        UserPhysicalInfo info = new UserPhysicalInfo();

        int height = SPDao.getInstance().getPersonageHeight();
        // The cast drops any fraction of the stored weight, e.g. 70.8 becomes 70.
        int weight = (int) SPDao.getInstance().getPersonageWeight();
        int age = SPDao.getInstance().getPersonageAge();
        boolean male = SPDao.getInstance().getPersonageGender();
        // Locale.US keeps the year in ASCII digits for Integer.parseInt. The birth year is that
        // year minus the stored age, e.g. age 30 gives a year 30 below the current one. The
        // birthday uses the stored month and day 1.
        String year = new SimpleDateFormat("yyyy", Locale.US).format(new Date());
        int m = SPDao.getInstance().getPersonageAgeMonth();
        int birthY = Integer.parseInt(year) - age;
        int second = RemaxUtils.getSeconds(1);

        int stepLenDistance = RemaxTrainUtil.getStepLength(height, male, false);
        int runStepLenDistance = RemaxTrainUtil.getStepLength(height, male, true);

        info.setHeight(height);
        info.setWeight(weight);
        info.setAge(age);
        // Gender is sent as 1 when the stored flag is male and 2 otherwise.
        info.setGender(male ? 1 : 2);
        info.setWalkStepLength(stepLenDistance);//步行步长
        info.setRunStepLength(runStepLenDistance);//跑步步长
        info.setMaximalOxygenUptake(90);//最大摄氧量
        info.setMaximalOxygenUptakeTime(second);//最大摄氧量的有氧阈（秒）

        info.setBirthday(birthY, m, 1);
        mModel.syncUserPhysicalInfo(info, mCompositeDisposable, new RemaxBaseDisposableObserver<Integer>() {
            @Override
            public void onNext(Integer result) {

            }
        });
    }


    public void getAllSportHistoryData() {
        List<SportDataDao> allSportHistoryData = mModel.getAllSportHistoryData();
        if (allSportHistoryData != null) {
            float allCal = 0f;
            int allDur = 0;
            int allCount = 0;
            for (int i = 0, j = allSportHistoryData.size(); i < j; i++) {
                SportDataDao dataDao = allSportHistoryData.get(i);
                UteLog.i("dataDao i=" + i + ",dataDao=" + new Gson().toJson(dataDao));
                float calories = dataDao.getCalories();
                int duration = dataDao.getDuration();
                // Only records with positive calories count, and only their durations are added.
                // E.g. (120 cal, 600 s), (0 cal, 300 s) and (80.5 cal, 900 s) give count 2, 200.5
                // calories and 1500 seconds. A null list leaves the view unchanged.
                if (calories > 0) {
                    allCal += calories;
                    allDur += duration;
                    allCount++;
                }
            }

            String dur = RemaxUtils.secToDetailHMS(allDur);
            UteLog.i("getAllSportHistoryData count=" + allCount + ",calories=" + allCal + ",dur=" + dur +","+allDur);
            mView.updateSportSummaryData(String.valueOf(allCount), String.valueOf(allCal), dur);
        }
    }
}

/*
 * Checks that a fresh install brings its history back from the cloud. The test uploads the shared
 * fixture history, wipes every table, downloads, and compares each kind of record with what was
 * put in, including the run's track and heart samples keyed by its start time. A second wipe and
 * download follows to show that the download happens once, guarded by the downloaded flag in
 * preferences.
 */
package com.yc.gloryfitpro.presenter.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yc.gloryfitpro.dao.DaoHelper;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * CL2: on a fresh install (empty database) of a logged-in account, the download brings back the
 * history an earlier install uploaded (days from the cloud, heart-rate and sport files from OSS),
 * each kind into its own table, and marks it done so it runs once.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxDownloadSportDataPresenterTest extends CloudSyncTestBase {

    /**
     * Same call order as an upload pass: start, run the presenter's handler threads, then wait out
     * the queued cloud calls.
     */
    private void download() throws Exception {
        RemaxDownloadSportDataPresenter.getInstance().startDownloadData();
        idleSyncThreads();
        drainIo();
    }

    @Test
    public void aFreshInstallGetsTheUploadedHistoryBackOnce() throws Exception {
        putHistoryInDatabase();
        // One pass is expected to index one day of heart rate and one of sport.
        uploadPass(1);
        DaoHelper db = GreenDaoHelper.getInstance();
        // Empties the tables but leaves preferences, so the account and watch stay logged in, as
        // on a new install of the same account.
        db.deleteAllTableData();
        // The flag must be false before the first download, or the download would be skipped.
        assertFalse(SPDao.getInstance().getDownloadedData());

        download();

        List<StepNormalDayDao> steps = db.queryAllNormalDayStepInfo(DaoHelper.ORDER_ASC);
        assertEquals(2, steps.size());
        // Ascending order, so index 1 is the later, 09:00, record.
        assertEquals(time("09:00"), steps.get(1).getCalendarTime());
        assertEquals(800, steps.get(1).getStep());
        assertEquals(600, steps.get(1).getDistance());
        assertEquals(minutes("09:00"), steps.get(1).getTime());
        List<SleepInfoDao> sleep = db.queryAllSleepInfoDao(DaoHelper.ORDER_ASC);
        assertEquals(2, sleep.size());
        assertEquals(day, sleep.get(1).getCalendar());
        assertEquals(2, sleep.get(1).getSleepType());
        // 150 minutes, from the 03:00–05:30 fixture section.
        assertEquals(150, sleep.get(1).getSleepTime());
        assertEquals(stamp("03:00"), sleep.get(1).getStartTime());
        List<HeartRateInfoDao> rates = db.queryAllRateInfoDao(DaoHelper.ORDER_ASC);
        assertEquals(2, rates.size());
        assertEquals(80, rates.get(1).getRate());
        assertEquals(minutes("10:30"), rates.get(1).getTime());
        assertEquals(98, db.queryAllOxygenInfoDao(DaoHelper.ORDER_ASC).get(1).getOxygenValue());
        assertEquals(2, db.queryMoodInfoByCal(day, DaoHelper.ORDER_ASC).get(0).getMoodValue());
        assertEquals(35, db.queryPressureInfoByCal(day, DaoHelper.ORDER_ASC).get(0).getPressureValue());
        // Exactly one pressure row, so the download stores it once and not once per mood record.
        assertEquals(1, db.queryAllPressureInfoDao(DaoHelper.ORDER_ASC).size());
        assertEquals(40, db.queryFatigueInfoByCal(day, DaoHelper.ORDER_ASC).get(0).getFatigueValue());
        List<SportDataDao> runs = db.queryAllSportInfoDao(DaoHelper.ORDER_ASC);
        assertEquals(1, runs.size());
        assertEquals(day + "180000", runs.get(0).getStartDate());
        assertEquals(3000, runs.get(0).getStep());
        assertEquals(1800, runs.get(0).getDuration());
        // Its track and samples, under the workout's start time.
        long parent = Long.parseLong(runs.get(0).getStartDate());
        List<GPSDataDao> track = db.queryGpsData(parent, DaoHelper.ORDER_ASC);
        assertEquals(2, track.size());
        // 31.2 + 1/1000, compared within 1e-9 because it is a double.
        assertEquals(31.201, track.get(1).getGpsLatitude(), 1e-9);
        assertEquals(day + "180001", track.get(1).getStartTime());
        List<RecordDetailDataDao> samples = db.queryRecordDetail(parent, DaoHelper.ORDER_ASC);
        assertEquals(1, samples.size());
        assertEquals(128, samples.get(0).getHeartRate());
        assertEquals(day + "181000", samples.get(0).getTime());
        // Set by the successful download and left in place by the next wipe.
        assertTrue(SPDao.getInstance().getDownloadedData());

        // Once per install: asked again, nothing is fetched.
        db.deleteAllTableData();
        download();
        // The step download was served only once in all, so the second call did not reach the
        // cloud.
        assertEquals(1, cloud.servedCount("data/step/download"));
        // The table stays empty, since nothing was fetched to refill it.
        assertTrue(db.queryAllNormalDayStepInfo(DaoHelper.ORDER_ASC).isEmpty());
    }
}

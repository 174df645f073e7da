/*
 * Checks GreenDaoHelper through the DaoHelper interface, against Robolectric's SQLite. Each test
 * starts from empty tables, and rows are built by small factory methods that set only the fields
 * the queries key on: the day, the minute, and a type or flag. Four behaviours are covered:
 * per-day queries and their sort order, inclusive date ranges with stage and nap filters, saving
 * the same record again replacing it rather than adding one, and one-record settings that have
 * defaults before their first save.
 */
package com.yc.gloryfitpro.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.yc.gloryfitpro.dao.bean.DoNotDisturbInfoDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The database rules the screens and the watch sync rest on, on Robolectric's SQLite. Days are
 * "yyyyMMdd" keys, as the callers build them.
 */
@RunWith(RobolectricTestRunner.class)
public class GreenDaoHelperTest {

    private DaoHelper dao;

    @Before
    public void setUp() {
        // getInstance returns a singleton that keeps its database across tests. Clearing every
        // table keeps each test independent of the order tests run in.
        dao = GreenDaoHelper.getInstance();
        dao.deleteAllTableData();
    }

    @Test
    public void readingsAreReadBackForTheirDayOnlyInTheAskedOrder() {
        // Minute 600 is saved before minute 480, so the ascending result, with 480 first, shows
        // that the query sorts rather than returning rows in insertion order.
        dao.saveRateInfo(Arrays.asList(rate("20240305", 600, 70), rate("20240305", 480, 65), rate("20240306", 480, 90)));

        List<HeartRateInfoDao> asc = dao.queryRateInfoByCal("20240305", DaoHelper.ORDER_ASC);
        assertEquals(2, asc.size());
        assertEquals(480, asc.get(0).getTime());
        // the newest reading of the day is the last one in ascending order
        assertEquals(70, asc.get(asc.size() - 1).getRate());
        // DESC reverses the order: 600 comes first.
        assertEquals(600, dao.queryRateInfoByCal("20240305", DaoHelper.ORDER_DESC).get(0).getTime());
        assertEquals(90, dao.queryRateInfoByCal("20240306", DaoHelper.ORDER_ASC).get(0).getRate());
        // A day with no rows gives an empty list, not null.
        assertTrue(dao.queryRateInfoByCal("20240307", DaoHelper.ORDER_ASC).isEmpty());

        dao.saveNormalDayStepInfo(Arrays.asList(step("20240305", 480, 1000), step("20240306", 480, 2000)));
        List<StepNormalDayDao> steps = dao.queryNormalDayStepInfoByCal("20240305", DaoHelper.ORDER_ASC);
        assertEquals(1, steps.size());
        assertEquals(1000, steps.get(0).getStep());
        // The delete is scoped to one day key; the next day's row survives it.
        dao.deleteNormalDayStepInfo("20240305");
        assertTrue(dao.queryNormalDayStepInfoByCal("20240305", DaoHelper.ORDER_ASC).isEmpty());
        assertEquals(1, dao.queryNormalDayStepInfoByCal("20240306", DaoHelper.ORDER_ASC).size());
    }

    @Test
    public void weekAndMonthQueriesReturnTheDaysInRangeOnly() {
        // Ten consecutive day keys, one row each: two before the week range, seven in it and one
        // after it.
        List<StepNormalDayDao> steps = new ArrayList<>();
        // Wednesday 2024-02-28 .. Friday 2024-03-08 (2024 is a leap year)
        for (String day : new String[]{"20240228", "20240229", "20240301", "20240302", "20240303", "20240304",
                "20240305", "20240306", "20240307", "20240308"}) {
            steps.add(step(day, 600, 100));
        }
        dao.saveNormalDayStepInfo(steps);

        // The two-argument form includes both end days, so it returns 7 of the 10 rows in
        // ascending day order.
        List<StepNormalDayDao> week = dao.queryNormalDayStepInfoRange("20240301", "20240307", DaoHelper.ORDER_ASC);
        assertEquals(7, week.size());
        assertEquals("20240301", week.get(0).getCalendar());
        assertEquals("20240307", week.get(6).getCalendar());
        // The one-argument form runs from the given day to the last one stored: that day plus the
        // eight after it make 9.
        assertEquals(9, dao.queryNormalDayStepInfoRange("20240229", DaoHelper.ORDER_ASC).size());

        // The stage filter; a row whose sleep type is not in this list is left out, whatever its
        // day.
        List<Integer> stages = Arrays.asList(1, 2, 3, 4);
        // Seven rows. One falls on the day before the month and one on the day after it. Of the
        // five inside the month, three are ordinary rows of types 1 to 3, one is a nap, and one
        // has type 8.
        dao.saveSleepInfo(Arrays.asList(sleep("20240229", 60, 1, false), sleep("20240301", 60, 1, false),
                sleep("20240315", 60, 2, false), sleep("20240331", 60, 3, false), sleep("20240331", 840, 2, true),
                sleep("20240331", 1439, 8, false), sleep("20240401", 60, 1, false)));

        // This yields 3 rows: the nap is excluded by the false flag, the type 8 row by the stage
        // list, and two rows by the date range.
        List<SleepInfoDao> month = dao.querySleepInfoRange("20240301", "20240331", stages, false, DaoHelper.ORDER_ASC);
        assertEquals(3, month.size());
        assertEquals("20240301", month.get(0).getCalendar());
        assertEquals("20240331", month.get(2).getCalendar());
        // naps and the falling-asleep / wake-up marks are asked for separately
        assertEquals(1, dao.querySleepInfoRange("20240301", "20240331", stages, true, DaoHelper.ORDER_ASC).size());
        // The type 8 row is found once its type is in the list, so the list, not the day, is what
        // excluded it earlier.
        assertEquals(1, dao.querySleepInfoByCal("20240331", Collections.singletonList(8), false, DaoHelper.ORDER_ASC).size());
    }

    @Test
    public void savingTheSameDayOrRecordTwiceKeepsOneRecord() {
        dao.saveRateInfo(Arrays.asList(rate("20240305", 480, 65), rate("20240305", 600, 70)));
        // This row has the same day and minute as a stored one. After saving, the day still has 2
        // rows, and the 480 row now reads 66 with resting rate 55. So day plus minute identify a
        // heart-rate record, and a second save overwrites its fields.
        HeartRateInfoDao again = rate("20240305", 480, 66);
        again.setRestingHeartRateV3(55);
        dao.saveRateInfo(Arrays.asList(again, rate("20240305", 600, 70)));
        List<HeartRateInfoDao> day = dao.queryRateInfoByCal("20240305", DaoHelper.ORDER_ASC);
        assertEquals(2, day.size());
        assertEquals(66, day.get(0).getRate());
        assertEquals(55, day.get(0).getRestingHeartRateV3());

        // run and walk rows of the same hour are different records
        StepNormalDayDao walk = step("20240305", 480, 300);
        // Same day, minute and offset as the walk row; only type 1 differs. Saving both twice
        // still gives 2 rows, so type is part of the step record's key.
        StepNormalDayDao run = step("20240305", 480, 200);
        run.setType(1);
        dao.saveNormalDayStepInfo(Arrays.asList(walk, run));
        dao.saveNormalDayStepInfo(Arrays.asList(step("20240305", 480, 300), run));
        assertEquals(2, dao.queryNormalDayStepInfoByCal("20240305", DaoHelper.ORDER_ASC).size());

        SportDataDao workout = sport("20240305073000", 5);
        dao.saveSportData(Collections.singletonList(workout));
        SportDataDao resent = sport("20240305073000", 5);
        resent.setCount(12);
        dao.saveSportData(Collections.singletonList(resent));
        List<SportDataDao> all = dao.queryAllSportInfoDao(DaoHelper.ORDER_DESC);
        assertEquals(1, all.size());
        assertEquals(12, all.get(0).getCount());
        // After saving, the first object holds the row id, and the re-sent workout (same start
        // date and sport type) ends up under that id with count 12. The second save therefore
        // updated the row rather than inserting a new one.
        assertEquals(workout.getId(), all.get(0).getId());

        resent.setIsUpdateStrava(true);
        dao.updateSportData(resent);
        // Once the flag is true, the Strava query no longer lists the workout, so it returns only
        // workouts whose flag is still false.
        assertTrue(dao.queryAllStravaSportInfoDao().isEmpty());
        assertEquals(1, dao.querySportInfoDao(Collections.singletonList(5), "20240305").size());
        // A start date with no stored workout gives null rather than throwing.
        assertNull(dao.querySportDataByStartDate(5, "20240306073000"));
    }

    @Test
    public void settingsAreOneRecordWithDefaultsBeforeTheFirstSave() {
        DoNotDisturbInfoDao before = dao.queryDoNotDisturbInfoDao();
        // Before any save, the query returns a default record rather than null.
        assertFalse(before.getAllDayEnable());

        DoNotDisturbInfoDao first = new DoNotDisturbInfoDao();
        first.setAllDayEnable(true);
        dao.saveDoNotDisturbInfoDao(first);
        DoNotDisturbInfoDao second = new DoNotDisturbInfoDao();
        second.setTimingEnable(true);
        second.setFromTimeHour(23);
        // The second save replaces the whole record. The all-day flag, which only the first save
        // set, reads false afterwards, so saving does not merge fields.
        dao.saveDoNotDisturbInfoDao(second);

        DoNotDisturbInfoDao stored = dao.queryDoNotDisturbInfoDao();
        assertFalse(stored.getAllDayEnable());
        assertTrue(stored.getTimingEnable());
        assertEquals(23, stored.getFromTimeHour());
    }

    private static HeartRateInfoDao rate(String calendar, int minute, int rate) {
        HeartRateInfoDao dao = new HeartRateInfoDao();
        dao.setCalendar(calendar);
        dao.setTime(minute);
        dao.setRate(rate);
        return dao;
    }

    private static StepNormalDayDao step(String calendar, int minute, int steps) {
        StepNormalDayDao dao = new StepNormalDayDao();
        dao.setCalendar(calendar);
        dao.setTime(minute);
        // Offset is set equal to the minute, so two step rows with the same minute also share an
        // offset.
        dao.setOffset(minute);
        dao.setStep(steps);
        return dao;
    }

    private static SleepInfoDao sleep(String calendar, int minute, int type, boolean nap) {
        SleepInfoDao dao = new SleepInfoDao();
        dao.setCalendar(calendar);
        dao.setTime(minute);
        // Start time is in seconds: minute 840 gives 50400.
        dao.setStartTime(minute * 60);
        dao.setSleepType(type);
        dao.setIsSnooze(nap);
        return dao;
    }

    private static SportDataDao sport(String startDate, int sportsType) {
        SportDataDao dao = new SportDataDao();
        dao.setStartDate(startDate);
        // The day key is the first eight characters of the yyyyMMddHHmmss start date.
        dao.setCalendar(startDate.substring(0, 8));
        dao.setSportsType(sportsType);
        return dao;
    }
}

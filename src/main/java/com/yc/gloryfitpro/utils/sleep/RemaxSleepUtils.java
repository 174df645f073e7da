/*
 * Normalises and converts sleep records. In lists of SleepDetailData, type 7 marks the start and
 * type 8 the end of a run. checkSleepIntegrity reshapes a list in place by wrapping each run of
 * entries in a 7/8 pair and dropping runs that are too short. sleepHandleMerge, also in place,
 * splits entries that cross 20:00, groups them at each end marker, merges nearby groups into
 * sessions by time-of-day rules, and rebuilds each session with gap fillers and fresh markers;
 * both passes rely on getTime, which reduces an epoch-second timestamp to seconds since local
 * midnight. The convert methods turn SleepStateInfo records into SleepInfoDao rows, and
 * resetStartTime pulls section start times back to the earliest record.
 */
package com.yc.gloryfitpro.utils.sleep;

import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.nadalsdk.bean.SciSleepData;
import com.yc.utesdk.bean.CyweeSleepSectionInfo;
import com.yc.utesdk.bean.CyweeSleepTimeInfo;
import com.yc.utesdk.bean.SleepStateInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RemaxSleepUtils {

    private final static String TAG = "SleepUtils";

    /**
     * Rewrites the detail list in place; the list must be non-null.
     */
    public static void checkSleepIntegrity(SciSleepData cySleepData) {
        isIntegrity(cySleepData.getSleepDetailList());
    }

    /**
     * Splits the list into runs bounded by markers, completes each run with setDataIntegrity and
     * keeps only the runs addAllTemp accepts. Example: [a, b] with no markers becomes [7, a, b,
     * 8]; a bare [7, 8] is dropped; [7, a, 8] is kept unchanged.
     */
    private static void isIntegrity(List<SciSleepData.SleepDetailData> data) {
        List<SciSleepData.SleepDetailData> temp = new ArrayList<>();
        List<SciSleepData.SleepDetailData> integrity = new ArrayList<>();
        for (int j = 0; j < data.size(); j++) {
            SciSleepData.SleepDetailData sleepDetailData = data.get(j);
            temp.add(sleepDetailData);
            // The 7 has already been appended to temp, so a flushed run ends with this new start
            // marker before it is completed; temp then restarts holding just the 7.
            if (sleepDetailData.getSleepType() == 7) {
                if (temp.size() > 1) {
                    setDataIntegrity(temp);
                    addAllTemp(integrity, temp);
                }
                temp.clear();
                temp.add(sleepDetailData);
            } else if (sleepDetailData.getSleepType() == 8) {
                if (temp.size() > 1) {
                    setDataIntegrity(temp);
                    addAllTemp(integrity, temp);
                }
                temp.clear();
            }
        }
        // Flushes the trailing run that no end marker closed; a single leftover entry is
        // discarded.
        if (temp.size() > 1) {
            setDataIntegrity(temp);
            addAllTemp(integrity, temp);
        }
        // Replaces the contents of the caller's list rather than returning a new one.
        data.clear();
        data.addAll(integrity);
    }

    /**
     * Adds a zero-length 7 at the first entry's start when the run does not begin with one, and a
     * zero-length 8 at the last entry's end when it does not end with one; the run must hold at
     * least one entry.
     */
    private static void setDataIntegrity(List<SciSleepData.SleepDetailData> data) {
        SciSleepData.SleepDetailData first = data.get(0);
        if (first.getSleepType() != 7) {
            SciSleepData.SleepDetailData firstSleepDetailData = new SciSleepData.SleepDetailData();
            firstSleepDetailData.setStartTime(first.getStartTime());
            firstSleepDetailData.setEndTime(first.getStartTime());
            firstSleepDetailData.setSleepType(7);
            data.add(0, firstSleepDetailData);
        }
        SciSleepData.SleepDetailData last = data.get(data.size() - 1);
        if (last.getSleepType() != 8) {
            SciSleepData.SleepDetailData sleepDetailData = new SciSleepData.SleepDetailData();
            sleepDetailData.setStartTime(last.getEndTime());
            sleepDetailData.setEndTime(last.getEndTime());
            sleepDetailData.setSleepType(8);
            data.add(sleepDetailData);
        }
    }

    /**
     * Keeps a completed run only if it has more than two entries, that is, something besides a
     * bare 7/8 pair.
     */
    private static void addAllTemp(List<SciSleepData.SleepDetailData> integrity, List<SciSleepData.SleepDetailData> temp) {
        if (temp.size() > 2) {
            integrity.addAll(temp);
        }
    }

    /**
     * rk平台 睡眠分段处理
     */
    public static void sleepHandleMerge(SciSleepData cySleepData) {
        // Lists of zero or one entry are left untouched. Otherwise the steps are: split at 20:00,
        // partition into groups ending at each type 8, merge consecutive groups into sessions, run
        // sleepCompletion on each session, and write the result back into the same list.
        if (cySleepData != null) {
            if (cySleepData.getSleepDetailList() != null) {
                //把跨天的数据分成2份
                List<SciSleepData.SleepDetailData> sleepDetailDataList = cySleepData.getSleepDetailList();
                if (sleepDetailDataList.size() > 1) {
                    List<SciSleepData.SleepDetailData> allSleepDetailDataList = new ArrayList<>();
                    //可能是跨天的进行拆分

                    for (int i = 0; i < sleepDetailDataList.size(); i++) {
                        SciSleepData.SleepDetailData sleepDetailData = sleepDetailDataList.get(i);
                        // Only an entry whose start time of day is before 20:00 and whose end time
                        // of day is after it is split; an entry running past midnight from a later
                        // evening start does not match.
                        if (isContain20_00(sleepDetailData)) {// 跨过 20 点的睡眠时间 拆分成2份
                            int distance20_00 = isDistance20_00(sleepDetailData);
                            //分成2份
                            SciSleepData.SleepDetailData _1 = new SciSleepData.SleepDetailData();
                            SciSleepData.SleepDetailData _1_e = new SciSleepData.SleepDetailData();

                            _1.setSleepType(sleepDetailData.getSleepType());
                            // Example: an entry from 19:15 to 20:45 with sleepTime 90 gives a
                            // distance of 2700 s, so the first part runs 19:15–20:00 with
                            // sleepTime 45 and the second 20:00–20:45 with sleepTime 90 − 45 = 45.
                            _1.setSleepTime(distance20_00 / 60);
                            _1.setStartTime(sleepDetailData.getStartTime());
                            _1.setEndTime(sleepDetailData.getStartTime() + distance20_00);
                            //前一份最后一份

                            _1_e.setSleepType(8);
                            _1_e.setSleepTime(0);
                            _1_e.setStartTime(_1.getEndTime());
                            _1_e.setEndTime(_1.getEndTime());


                            SciSleepData.SleepDetailData _2 = new SciSleepData.SleepDetailData();
                            SciSleepData.SleepDetailData _2_s = new SciSleepData.SleepDetailData();
                            _2.setSleepType(sleepDetailData.getSleepType());
                            _2.setSleepTime(sleepDetailData.getSleepTime() - _1.getSleepTime());
                            _2.setStartTime(sleepDetailData.getStartTime() + distance20_00);
                            _2.setEndTime(sleepDetailData.getEndTime());
                            //下一份的开始
                            _2_s.setSleepType(7);
                            _2_s.setSleepTime(0);
                            _2_s.setStartTime(_2.getStartTime());
                            _2_s.setEndTime(_2.getStartTime());
                            // The 8 that closes the first part and the 7 that opens the second
                            // make the partition below cut the entry into two groups, the second
                            // of which starts exactly at 20:00.
                            allSleepDetailDataList.add(_1);
                            allSleepDetailDataList.add(_1_e);
                            allSleepDetailDataList.add(_2_s);
                            allSleepDetailDataList.add(_2);
                        } else {
                            allSleepDetailDataList.add(sleepDetailData);
                        }

                    }
                    //拆分后进行所有的合并, 第一步分段
                    List<List<SciSleepData.SleepDetailData>> allList = new ArrayList<>();
                    List<SciSleepData.SleepDetailData> sleepDetailDataList1 = new ArrayList<>();
                    // Each group ends at a type-8 entry, and entries after the last 8 form a final
                    // group. The list has at least two entries here, so allList is never empty.
                    for (SciSleepData.SleepDetailData one : allSleepDetailDataList) {
                        sleepDetailDataList1.add(one);
                        if (one.getSleepType() == 8) {
                            allList.add(sleepDetailDataList1);
                            //重新赋值
                            sleepDetailDataList1 = new ArrayList<>();
                        }
                    }
                    if (sleepDetailDataList1.size() > 0) {
                        allList.add(sleepDetailDataList1);
                    }
                    //两两对比
                    List<List<SciSleepData.SleepDetailData>> countList = new ArrayList<>();
                    // linked accumulates the current session; the comparisons below use the
                    // previous raw group (lastTemp), not the whole session built so far.
                    List<SciSleepData.SleepDetailData> linked = new ArrayList<>(allList.get(0));//第一次的数据放进去
                    for (int i = 1; i < allList.size(); i++) {
                        SleepDetailDataTemp lastTemp = new SleepDetailDataTemp(allList.get(i - 1)); // 上一组
                        SleepDetailDataTemp currentTemp = new SleepDetailDataTemp(allList.get(i));
                        int lastTempStart = getTime(lastTemp.getStartTime()); // 上一组的开始的时间
                        int lastTempEnd = getTime(lastTemp.getEndTime());     // 上一组的结束的时间
                        int currentTempStart = getTime(currentTemp.getStartTime());
                        // 72000 s is 20:00, so a group produced by the split always opens a new
                        // session.
                        if (currentTempStart == 72000) {
                            //当前组从20点开始 加入countList并 且重新 赋值一个
                            countList.add(linked);
                            linked = new ArrayList<>(currentTemp.list);
                            continue;
                        }
                        // A gap whose start time of day is before 20:00 and whose end is after it
                        // separates two sessions.
                        if (isContain20_00(lastTemp.getEndTime(), currentTemp.getStartTime())) {
                            // 上一组结束与当前组开始之间跨过20点 直接加入 countList并 且重新 赋值一个
                            countList.add(linked);
                            linked = new ArrayList<>(currentTemp.list);
                            continue;
                        }
                        int distance = currentTemp.getStartTime() - lastTemp.getEndTime(); //两个点的距离
                        // Groups that touch end to start belong to the same session.
                        if (lastTemp.getEndTime() == currentTemp.getStartTime()) {
                            //首尾相接的数据直接合并
                            linked.addAll(currentTemp.list);
                            continue;
                        }
                        if (currentTemp.getStartTime() - lastTemp.getEndTime() > 60 * 60 * 6) {  //2个点直接相差大于6小时，则必定是2份数据
                            countList.add(linked);
                            linked = new ArrayList<>(currentTemp.list);
                            continue;
                        }
                        // This check measures from the previous group's start to the current
                        // group's end, so it limits the total span of the pair rather than the gap
                        // between them.
                        if (currentTemp.getEndTime() - lastTemp.getStartTime() > 60 * 60 * 20) {  //如果相隔超过20小时，则是2份数据
                            countList.add(linked);
                            linked = new ArrayList<>(currentTemp.list);
                            continue;
                        }

                        // Example: the previous group ends at 03:00 and the current one starts at
                        // 04:30, both before 06:00, so they merge whatever the gap.
                        if (lastTempEnd < 6 * 60 * 60 && currentTempStart < 6 * 60 * 60) {
                            //上一个睡眠点结束的时间小于 6点 && 当前这个睡眠点开始时间也小于 6点 这2点一定是夜晚,且有连贯性
                            linked.addAll(currentTemp.list);
                            continue;
                        }

                        // Applies to a previous group that started at or after 22:00 and ended
                        // before 08:00 by time of day, which means it ran across midnight.
                        if (distance < 60 * 60 * 2 && lastTempStart >= 22 * 60 * 60 && lastTempEnd < 8 * 60 * 60) {
                            //上一组22点后开始、8点前结束，间隔小于2小时则合并
                            linked.addAll(currentTemp.list);
                            continue;
                        }
                        // Otherwise the merge threshold is 2 hours, cut to 30 minutes when the
                        // previous group ended in daytime (08:00 up to 22:00). Example: a group
                        // ending at 14:00 and one starting at 14:40 have a 2400 s gap, above 1800,
                        // so they stay separate; a start at 14:20 would merge them.
                        int tempTime = 2 * 60 * 60;
                        if (lastTempEnd >= 8 * 60 * 60 && lastTempEnd < 22 * 60 * 60) {
                            tempTime = 30 * 60;
                        }
                        if (distance < tempTime) {
                            linked.addAll(currentTemp.list);
                            continue;
                        }
                        // No rule merged the pair, so the session is closed and the current group
                        // starts the next one.
                        countList.add(linked);
                        linked = new ArrayList<>(currentTemp.list);
                    }
                    // linked always holds at least one group, so this check always adds the final
                    // session.
                    if (linked.size() > 0) {
                        countList.add(linked);
                    }
                    // The same list object is cleared and refilled, so callers holding a reference
                    // to it see the merged result.
                    sleepDetailDataList.clear();
                    for (List<SciSleepData.SleepDetailData> one : countList) {
                        List<SciSleepData.SleepDetailData> list = sleepCompletion(one);
                        sleepDetailDataList.addAll(list);
                    }
                    cySleepData.setSleepDetailList(sleepDetailDataList);
                }
            }
        }
    }

    /**
     * 20:00 in seconds since midnight is 72000; a segment that starts or ends exactly at 20:00
     * does not count as crossing it.
     */
    private static boolean isContain20_00(SciSleepData.SleepDetailData sleepDetailData) {
        if (sleepDetailData != null) {
            int startTime = getTime(sleepDetailData.getStartTime());
            int endTime = getTime(sleepDetailData.getEndTime());
            if (startTime < 72000 && endTime > 72000) { //20:00 = 72000
                return true;
            }
        }
        return false;
    }

    private static boolean isContain20_00(int start, int end) {
        int startTime = getTime(start);
        int endTime = getTime(end);
        if (startTime < 72000 && endTime > 72000) { //20:00 = 72000
            return true;
        }
        return false;
    }

    /**
     * Gives the seconds from the entry's start time of day up to 20:00; a start of 19:15 gives
     * 72000 − 69300 = 2700. It is called only after isContain20_00, so the start is before 20:00
     * and the value is positive.
     */
    private static int isDistance20_00(SciSleepData.SleepDetailData sleepDetailData) {
        if (sleepDetailData != null) {
            int startTime = getTime(sleepDetailData.getStartTime());
            return 72000 - startTime;
        }
        return 0;
    }

    /**
     * Wraps a group so its span reads as the first entry's start and the last entry's end; a null
     * or empty list reads as 0 for both.
     */
    public static class SleepDetailDataTemp {
        public List<SciSleepData.SleepDetailData> list;

        public SleepDetailDataTemp(List<SciSleepData.SleepDetailData> list) {
            this.list = list;
        }

        public int getStartTime() {
            if (list != null && list.size() > 0) {
                return list.get(0).getStartTime();
            }
            return 0;
        }

        public int getEndTime() {
            if (list != null && list.size() > 0) {
                return list.get(list.size() - 1).getEndTime();
            }
            return 0;
        }
    }

    /**
     * A session whose summed sleepTime is under 180 is returned untouched, markers and gaps
     * included. Otherwise each gap between consecutive entries is filled with a type 3 entry,
     * every 7 and 8 is removed, and a single zero-length 7 at the first start and a single 8 at
     * the last end are added.
     */
    private static List<SciSleepData.SleepDetailData> sleepCompletion(List<SciSleepData.SleepDetailData> detailDataList) {
        int countSleepTime = 0;
        for (SciSleepData.SleepDetailData sleepDetailData : detailDataList) {
            countSleepTime += sleepDetailData.getSleepTime();
        }
        if(countSleepTime < 3 * 60){
            return detailDataList;
        }


        List<SciSleepData.SleepDetailData> allSleepDetailDataList = new ArrayList<>();
        //中间点 仅仅是状态不对 补全一下
        SciSleepData.SleepDetailData last = detailDataList.get(0);
        allSleepDetailDataList.add(last);
        for (int i = 1; i < detailDataList.size(); i++) {
            SciSleepData.SleepDetailData next = detailDataList.get(i);
            if (last.getEndTime() != next.getStartTime()) {
                SciSleepData.SleepDetailData point = new SciSleepData.SleepDetailData();
                point.setStartTime(last.getEndTime());
                point.setEndTime(next.getStartTime());
                //重新计算它的时长
                //清醒
                point.setSleepType(3);
                // The duration is the gap in whole minutes; a gap from 01:00 to 01:20 gives 1200 /
                // 60 = 20.
                point.setSleepTime((point.getEndTime() - point.getStartTime()) / 60);
                allSleepDetailDataList.add(point);
            }
            allSleepDetailDataList.add(next);
            last = next;
        }

        //去除所有的待睡和待醒
        for (int i = allSleepDetailDataList.size() - 1; i >= 0; i--) {
            // Iterating backwards lets remove(i) run without skipping the element that shifts into
            // the removed slot.
            SciSleepData.SleepDetailData data = allSleepDetailDataList.get(i);
            if (data.getSleepType() == 7 || data.getSleepType() == 8) {
                allSleepDetailDataList.remove(i);
            }
        }
        //前面最后补全待睡和待醒
        SciSleepData.SleepDetailData _1_s = new SciSleepData.SleepDetailData();
        // The markers are rebuilt from the remaining entries, so they match the session's actual
        // first start and last end.
        _1_s.setStartTime(allSleepDetailDataList.get(0).getStartTime());
        _1_s.setEndTime(allSleepDetailDataList.get(0).getStartTime());

        _1_s.setSleepType(7);
        allSleepDetailDataList.add(0, _1_s);
        SciSleepData.SleepDetailData _1_e = new SciSleepData.SleepDetailData();
        _1_e.setStartTime(allSleepDetailDataList.get(allSleepDetailDataList.size() - 1).getEndTime());
        _1_e.setEndTime(allSleepDetailDataList.get(allSleepDetailDataList.size() - 1).getEndTime());
        _1_e.setSleepType(8);
        allSleepDetailDataList.add(_1_e);
        return allSleepDetailDataList;
    }

    /**
     * 返回该时间戳在当天的秒数（精确到分钟）
     *
     * @param second
     * @return
     */
    private static int getTime(int second) {
        //时间戳转时间
        long time = (long) second * 1000;
        //秒转毫秒
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        // The argument is epoch seconds; it is widened to long before the multiply by 1000 so the
        // milliseconds cannot overflow int.
        Date date = new Date(time);
        // format is called for its side effect: it sets the formatter's internal calendar to this
        // instant in the default time zone, which getCalendar then reads; without it the fields
        // would come from whatever the calendar held before.
        simpleDateFormat.format(date);
        int hour = simpleDateFormat.getCalendar().get(Calendar.HOUR_OF_DAY);
        int minute = simpleDateFormat.getCalendar().get(Calendar.MINUTE);
        // Seconds are dropped: 21:30:45 local time gives (21 × 60 + 30) × 60 = 77400.
        return (hour * 60 + minute) * 60;
    }

    /**
     * nextDay is set when the record starts before beginTime. The start-marker row uses the
     * record's start minus one for both its start and end, so it is zero-length; the end-marker
     * row starts at the converted end time; other rows run from the converted start for
     * durationTime and carry the state mapped through rkSleepStateToJxState. Every row gets the
     * isSnooze flag.
     */
    public static SleepInfoDao convertCyweeToSave(int beginTime, boolean isSleepStart, boolean isSleepEnd, SleepStateInfo sleepStateInfo, String startCalendar,boolean isSnooze) {
        boolean nextDay = sleepStateInfo.getStartTime() < beginTime ? true : false;
        if (isSleepStart) {
            //入睡点，保持startTime和endTime一致
            SleepInfoDao sleepInfoDao = new SleepInfoDao();
            sleepInfoDao.setCalendar(startCalendar);
            sleepInfoDao.setCalendarTime(RemaxCalendarUtil.setCalendarTime(startCalendar, sleepStateInfo.getStartTime() - 1));
            // The returned long is narrowed to int for storage.
            int time = (int) RemaxCalendarUtil.dateMinuteToStampMilliSecond(nextDay, startCalendar, sleepStateInfo.getStartTime() - 1);
            sleepInfoDao.setStartTime(time);
            sleepInfoDao.setEndTime(time);
            sleepInfoDao.setTime(sleepStateInfo.getStartTime() - 1);
            sleepInfoDao.setSleepTime(sleepStateInfo.getDurationTime());
            sleepInfoDao.setSleepType(7);
            sleepInfoDao.setIsSnooze(isSnooze);
            return sleepInfoDao;
        } else if (isSleepEnd) {
            //睡醒点
            SleepInfoDao sleepInfoDao = new SleepInfoDao();
            sleepInfoDao.setCalendar(startCalendar);
            sleepInfoDao.setCalendarTime(RemaxCalendarUtil.setCalendarTime(beginTime, startCalendar, sleepStateInfo.getEndTime()));
            int endTime = (int) RemaxCalendarUtil.dateMinuteToStampMilliSecond(nextDay, startCalendar, sleepStateInfo.getEndTime());
            sleepInfoDao.setStartTime(endTime);
            sleepInfoDao.setEndTime(endTime - 1);
            sleepInfoDao.setTime(sleepStateInfo.getEndTime());
            sleepInfoDao.setSleepTime(sleepStateInfo.getDurationTime());
            sleepInfoDao.setSleepType(8);
            sleepInfoDao.setIsSnooze(isSnooze);
            return sleepInfoDao;
        } else {
            SleepInfoDao sleepInfoDao = new SleepInfoDao();
            sleepInfoDao.setCalendar(startCalendar);
            sleepInfoDao.setCalendarTime(RemaxCalendarUtil.setCalendarTime(beginTime, startCalendar, sleepStateInfo.getStartTime()));
            int time = (int) RemaxCalendarUtil.dateMinuteToStampMilliSecond(nextDay, startCalendar, sleepStateInfo.getStartTime());
            sleepInfoDao.setStartTime(time);
            sleepInfoDao.setEndTime(time + sleepStateInfo.getDurationTime());
            sleepInfoDao.setTime(sleepStateInfo.getStartTime());
            sleepInfoDao.setSleepTime(sleepStateInfo.getDurationTime());   //秒
            sleepInfoDao.setSleepType(rkSleepStateToJxState(sleepStateInfo.getSleepStatus()));
            sleepInfoDao.setIsSnooze(isSnooze);
            return sleepInfoDao;
        }
    }

    public static SleepInfoDao convertToSave(int beginTime, boolean isSleepStart, boolean isSleepEnd, SleepStateInfo sleepStateInfo, String startCalendar) {
        //因为可以跨天换算成rk需要的时间戳 唯一
        boolean nextDay = sleepStateInfo.getEndTime() > beginTime || sleepStateInfo.getEndTime() < sleepStateInfo.getStartTime() ? true : false;
        // Unlike convertCyweeToSave, nextDay is set when the record ends after beginTime or ends
        // before it starts, that is, wraps past midnight, and both marker rows have start equal to
        // end. Conversion uses dateMinuteToStampMilliSecond2 and the nextDay overload of
        // setCalendarTime, and no snooze flag is set.
        if (isSleepStart) {
            //入睡点，保持startTime和endTime一致
            SleepInfoDao sleepInfoDao = new SleepInfoDao();
            sleepInfoDao.setCalendar(startCalendar);
            sleepInfoDao.setCalendarTime(RemaxCalendarUtil.setCalendarTime(nextDay, startCalendar, sleepStateInfo.getStartTime() - 1));
            int time = (int) RemaxCalendarUtil.dateMinuteToStampMilliSecond2(nextDay, startCalendar, sleepStateInfo.getStartTime() - 1);
            sleepInfoDao.setStartTime(time);
            sleepInfoDao.setEndTime(time);
            sleepInfoDao.setTime(sleepStateInfo.getStartTime() - 1);
            sleepInfoDao.setSleepTime(sleepStateInfo.getDurationTime());
            sleepInfoDao.setSleepType(7);
            return sleepInfoDao;
        } else if (isSleepEnd) {
            //睡醒时间，保持startTime和endTime一致
            SleepInfoDao sleepInfoDao = new SleepInfoDao();
            sleepInfoDao.setCalendar(startCalendar);
            sleepInfoDao.setCalendarTime(RemaxCalendarUtil.setCalendarTime(nextDay, startCalendar, sleepStateInfo.getEndTime()));
            int time = (int) RemaxCalendarUtil.dateMinuteToStampMilliSecond2(nextDay, startCalendar, sleepStateInfo.getEndTime());
            sleepInfoDao.setStartTime(time);
            sleepInfoDao.setEndTime(time);
            sleepInfoDao.setTime(sleepStateInfo.getEndTime());
            sleepInfoDao.setSleepTime(sleepStateInfo.getDurationTime());
            sleepInfoDao.setSleepType(8);
            return sleepInfoDao;
        } else {
            //这里是睡眠数据，startTime赋值给Time，Time是时分秒
            SleepInfoDao sleepInfoDao = new SleepInfoDao();
            sleepInfoDao.setCalendar(startCalendar);
            sleepInfoDao.setCalendarTime(RemaxCalendarUtil.setCalendarTime(nextDay, startCalendar, sleepStateInfo.getStartTime()));
            int time = (int) RemaxCalendarUtil.dateMinuteToStampMilliSecond2(nextDay, startCalendar, sleepStateInfo.getStartTime());
            sleepInfoDao.setStartTime(time);
            sleepInfoDao.setEndTime(time + sleepStateInfo.getDurationTime());
            sleepInfoDao.setTime(sleepStateInfo.getStartTime());
            sleepInfoDao.setSleepTime(sleepStateInfo.getDurationTime());//秒
            sleepInfoDao.setSleepType(rkSleepStateToJxState(sleepStateInfo.getSleepStatus()));
            return sleepInfoDao;
        }
    }

    /**
     * Sets each section's start to the running minimum over the overall start and the records of
     * that section and every earlier one. Example: with an overall start of 100, section A's
     * earliest record at 90 and section B's at 95, both A and B get 90 and the overall start
     * becomes 90.
     */
    public static void resetStartTime(CyweeSleepTimeInfo cyweeSleepTimeInfo) {
        if (cyweeSleepTimeInfo != null) {
            if (cyweeSleepTimeInfo.getCyweeSleepSectionInfos() != null) {
                int startTime = cyweeSleepTimeInfo.getStartSleepTime();
                for (CyweeSleepSectionInfo cyweeSleepSectionInfo : cyweeSleepTimeInfo.getCyweeSleepSectionInfos()) {
                    if (cyweeSleepSectionInfo.getSleepInfoList() != null) {
                        for (SleepStateInfo sleepStateInfo : cyweeSleepSectionInfo.getSleepInfoList()) {
                            int start = sleepStateInfo.getStartTime();
                            startTime = Math.min(startTime, start);
                        }
                    }
                    // A section with a null record list still receives the running minimum carried
                    // from earlier sections.
                    cyweeSleepSectionInfo.setStartTime(startTime);
                }
                cyweeSleepTimeInfo.setStartSleepTime(startTime);
            }
        }
    }

    /**
     * States 1 to 4 map to themselves; any other value, including 0 and negatives, falls back to
     * 1.
     */
    public static int rkSleepStateToJxState(int sleepStatus) {
        switch (sleepStatus) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
        }
        return 1;
    }
}

/*
 * Thins or marks daily heart-rate records for charting, except on the RK platform, where the input
 * list comes back untouched. Both methods keep a running maximum and minimum seeded from the first
 * record and write each new extreme into that record's rate field, so they change the caller's
 * records in place. filterHeartRate keeps every record, while filterHeartRate10 keeps at most one
 * record per ten-minute window.
 */
package com.yc.gloryfitpro.utils.heartrate;

import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.entity.home.RemaxRateDataInfo;

import java.util.ArrayList;
import java.util.List;

public class RemaxHeartRateUtils {


    /**
     * 将原始的心率数据，过滤缩减集合大小
     */
    public static List<RemaxRateDataInfo> filterHeartRate10(List<RemaxRateDataInfo> mRateDatas) {
        if (mRateDatas == null) return mRateDatas;
        if (DevicePlatform.getInstance().isRKPlatform()) return mRateDatas;
        List<RemaxRateDataInfo> mConvertRateDatas = new ArrayList<>();
        if (mRateDatas != null && mRateDatas.size() > 0) {
            int maxRate = mRateDatas.get(0).getRateMax();
            int minRate = mRateDatas.get(0).getRateMin();
            int i = 0;
            // Walks windows starting at minute 0, 10, … 1440 while i remembers where the scan
            // stopped, so a list sorted by time is read in one pass. A record is in a window when
            // its time falls in [minute, minute+10]. The first record outside stops the inner scan
            // and is examined again for the next window. Example: times 3, 8, 15 put 3 and 8 in
            // window 0 and 15 in window 10.
            for (int minute = 0; minute <= 24 * 60; minute += 10) {
                RemaxRateDataInfo mConvertRateData = null;
                boolean isMaxRate = false;
                for (int j = i; j < mRateDatas.size(); j++) {
                    RemaxRateDataInfo mRateData = mRateDatas.get(j);
                    i = j;
                    if (mRateData.getTime() >= minute && mRateData.getTime() <= minute + 10) {
                        // A new maximum wins the window and blocks later new minima in the same
                        // window; a new minimum is taken only while no new maximum has been found.
                        // If neither occurs, the first in-window record is kept, so each non-empty
                        // window yields exactly one entry.
                        if (mRateData.getRateMax() > maxRate) {
                            maxRate = mRateData.getRateMax();
                            mRateData.setRate(maxRate);
                            isMaxRate = true;
                            mConvertRateData = mRateData;
                        } else {
                            if (!isMaxRate && mRateData.getRateMin() < minRate) {
                                minRate = mRateData.getRateMin();
                                mRateData.setRate(minRate);
                                mConvertRateData = mRateData;
                            }
                        }
                        if (mConvertRateData == null) mConvertRateData = mRateData;
                        continue;
                    }
                    break;
                }
                if (mConvertRateData != null) mConvertRateDatas.add(mConvertRateData);
            }
        }
        return mConvertRateDatas;
    }

    /**
     * 遇到新的最大值或最小值时，将其写入该条心率数据的rate
     */
    public static List<RemaxRateDataInfo> filterHeartRate(List<RemaxRateDataInfo> mRateDatas) {
        if (DevicePlatform.getInstance().isRKPlatform()) return mRateDatas;
        List<RemaxRateDataInfo> mConvertRateDatas = new ArrayList<>();
        if (mRateDatas != null && mRateDatas.size() != 0) {
            int maxRate = mRateDatas.get(0).getRateMax();
            int minRate = mRateDatas.get(0).getRateMin();
            // Unlike the ten-minute version, this sets the first record's rate to its own maximum.
            // The loop then visits that record again without changing it, because its maximum is
            // not greater and its minimum not smaller.
            mRateDatas.get(0).setRate(maxRate);

            for (RemaxRateDataInfo mRateData : mRateDatas) {
                if (mRateData.getRateMax() > maxRate) {
                    maxRate = mRateData.getRateMax();
                    mRateData.setRate(maxRate);
                } else {
                    if (mRateData.getRateMin() < minRate) {
                        minRate = mRateData.getRateMin();
                        mRateData.setRate(minRate);
                    }
                }
                mConvertRateDatas.add(mRateData);
            }
        }
        return mConvertRateDatas;
    }
}

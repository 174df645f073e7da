package com.yc.gloryfitpro.utils.sport;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * The "3, 2, 1" before a workout starts.
 */
public class RemaxRxCountDown {

    /**
     * Emits time, time - 1, ... 0, one value a second starting at once, then completes; e.g. 3
     * gives 3, 2, 1, 0. The ticks come on the main thread.
     */
    public static Observable<Integer> countdown(int time) {
        if (time < 0) {
            time = 0;
        }
        final int countTime = time;
        return Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .map(increaseTime -> countTime - increaseTime.intValue())
                .take(countTime + 1);
    }
}

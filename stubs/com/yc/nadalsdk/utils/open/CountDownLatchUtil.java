/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.utils.open;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Lets a thread wait for an answer that another thread signals. The caller's list holds the
 * latches of the threads waiting on it.
 */
public final class CountDownLatchUtil {

    /** How long a wait lasts when no signal comes. */
    public static final long WAIT_SECONDS = 10;

    private static final CountDownLatchUtil INSTANCE = new CountDownLatchUtil();

    private CountDownLatchUtil() {
    }

    public static CountDownLatchUtil getInstance() {
        return INSTANCE;
    }

    /** Waits until {@link #mySignal} is called with the same list, or the wait times out. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void myWait(List waitList) {
        CountDownLatch latch = new CountDownLatch(1);
        synchronized (waitList) {
            waitList.add(latch);
        }
        try {
            latch.await(WAIT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Releases every thread waiting on the list. */
    @SuppressWarnings("rawtypes")
    public void mySignal(List waitList) {
        synchronized (waitList) {
            for (Object item : waitList) {
                if (item instanceof CountDownLatch) {
                    ((CountDownLatch) item).countDown();
                }
            }
        }
    }

    /** Drops the latches of the list. */
    @SuppressWarnings("rawtypes")
    public void removeCountDownLatch(List waitList) {
        synchronized (waitList) {
            Iterator iterator = waitList.iterator();
            while (iterator.hasNext()) {
                if (iterator.next() instanceof CountDownLatch) {
                    iterator.remove();
                }
            }
        }
    }
}

/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.utils.open;

/**
 * What the SDK keeps about the connected watch: the MTU agreed on the link and the watch's
 * function list (filled when a watch connects).
 */
public final class SPUtil {

    private static final SPUtil INSTANCE = new SPUtil();

    private int phoneMtu;
    private int[] functionList = new int[0];

    private SPUtil() {
    }

    public static SPUtil getInstance() {
        return INSTANCE;
    }

    public synchronized int getPhoneMtu() {
        return phoneMtu;
    }

    public synchronized void setPhoneMtu(int mtu) {
        phoneMtu = mtu;
    }

    public synchronized int[] getFunctionList() {
        return functionList.clone();
    }

    public synchronized void setFunctionList(int[] functions) {
        functionList = functions.clone();
    }

    /** Forgets the function list of the last watch (on unbinding). */
    public synchronized void clearFunctionList() {
        functionList = new int[0];
    }
}

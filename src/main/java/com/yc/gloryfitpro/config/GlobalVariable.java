package com.yc.gloryfitpro.config;

/**
 * App-wide flags and values shared between screens and the background service while the process
 * runs. Nothing here is persisted.
 */
public class GlobalVariable {

    /** Suffix added to the package name to form the FileProvider authority. */
    public static final String FILE_PROVIDER = ".fileprovider";

    /** Watch connection state as the screens read it; 1 means a connection is being made. */
    public static int CONNECTION_STATUS = 0;

    /** True while the app has no screen in front. */
    public static boolean IS_APP_RUNNING_BACKGROUND = false;

    /** True while the watch's BT3 (classic Bluetooth) pairing is in progress. */
    public static boolean IS_BT3_PAIRING = false;

    /** Set when the user unbinds by hand; the next BT3 disconnect clears it. */
    public static boolean IS_MANUAL_UNBIND = false;

    /** Days back from today of the day shown on the health detail pages; 0 is today. */
    public static int DaySelectionPageCount = 0;

    /** Page offset handed to the week-report date picker. */
    public static int rateDynamicPageCount = 0;

    /** Set when the menstrual settings may have changed, so the screens reload them. */
    public static boolean isMenstruationChange = true;

    private GlobalVariable() {
    }
}

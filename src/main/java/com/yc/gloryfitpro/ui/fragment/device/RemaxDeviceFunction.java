/*
 * Integer codes for device functions, used to pick labels and icons, sort rows and split them into
 * groups.
 */
package com.yc.gloryfitpro.ui.fragment.device;

public interface RemaxDeviceFunction {

    //分割线
    int SEPARATE_LINE = 100;

    int callRemind = 1;
    int health = 2;
    int event = 3;
    @Deprecated
    int camera = 4;
    int card = 5;
    int payment = 6;
    int oneMeasurement = 7;
    int findDevice = 8;
    int appRemind = 9;
    int aiWatch = 10;

    int aiAgent = 11;
    int offLineVoice = 12;
    int clock = 14;
    int sms = 13;
    int worldClock = 15;
    int contacts = 16;
    int blePhone = 17;
    int smsReply = 18;
    int sos = 19;
    int settingDevice = 20;
    int reset = 21;
    int firmwareUpgrade = 22;
    /**
     * Tags the generated title rows. Because it is above 100, each filter pass strips the old
     * title before adding a new one.
     */
    int other = SEPARATE_LINE + 1;

}

/* Stand-in for the motion-sensing game host library (com.tenmeter.smlibrary, not served by any registry): one game the host offers. */
package com.tenmeter.smlibrary.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SMGameInfo implements Parcelable {
    private String gname;
    private String details;
    private String urls;

    public SMGameInfo(String gname, String details, String urls) {
        this.gname = gname;
        this.details = details;
        this.urls = urls;
    }

    protected SMGameInfo(Parcel in) {
        gname = in.readString();
        details = in.readString();
        urls = in.readString();
    }

    /** The game's name. */
    public String getGname() {
        return gname;
    }

    /** How the game is played. */
    public String getDetails() {
        return details;
    }

    /** Address of the game's picture. */
    public String getUrls() {
        return urls;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gname);
        dest.writeString(details);
        dest.writeString(urls);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SMGameInfo> CREATOR = new Creator<SMGameInfo>() {
        @Override
        public SMGameInfo createFromParcel(Parcel in) {
            return new SMGameInfo(in);
        }

        @Override
        public SMGameInfo[] newArray(int size) {
            return new SMGameInfo[size];
        }
    };
}

package com.yc.gloryfitpro.net.entity.request.elbp;

import com.google.gson.Gson;

import java.util.List;

/**
 * One calibration for the cuffless blood-pressure service: the reference value measured with a
 * cuff and the pulse wave the watch sampled meanwhile; sent as a raw JSON body.
 */
public class BpCalibrateRequest {
    private String app_key;
    private String token;
    private String mac;
    private int category;
    private int sbp;
    private int dbp;
    private int sample_rate;
    private List<Integer> pulse_wave;

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setSbp(int sbp) {
        this.sbp = sbp;
    }

    public void setDbp(int dbp) {
        this.dbp = dbp;
    }

    public void setSample_rate(int sample_rate) {
        this.sample_rate = sample_rate;
    }

    public void setPulse_wave(List<Integer> pulse_wave) {
        this.pulse_wave = pulse_wave;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}

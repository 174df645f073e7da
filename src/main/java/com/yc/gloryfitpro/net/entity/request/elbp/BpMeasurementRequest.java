package com.yc.gloryfitpro.net.entity.request.elbp;

import com.google.gson.Gson;

import java.util.List;

/**
 * Pulse wave sent to the cuffless blood-pressure service to compute a reading; sent as a raw JSON body.
 */
public class BpMeasurementRequest {
    private String app_key;
    /** The EL login's token (SP ElToken): whose personal model computes the reading. */
    private String token;
    private int measure_mode;
    private String mac;
    private String begin_time;
    private String end_time;
    private int sample_rate;
    private List<Integer> pulse_wave;

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setMeasure_mode(int measure_mode) {
        this.measure_mode = measure_mode;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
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

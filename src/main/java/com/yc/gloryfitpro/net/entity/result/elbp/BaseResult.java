package com.yc.gloryfitpro.net.entity.result.elbp;

import com.google.gson.Gson;

/**
 * Reply of the cuffless blood-pressure service: status true on success, else error_code / error_message.
 */
public class BaseResult {
    private boolean status;
    private int error_code;
    private String error_message;

    public boolean isStatus() {
        return status;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}

package com.yc.gloryfitpro.entity.home;

/**
 * The personal blood-pressure model (EL) kept in SPDao: the code the service answered and whether
 * it has reached the watch.
 */
public class SinkModelBean {
    private String model_code;
    private boolean hasSend;

    public SinkModelBean(String model_code) {
        this.model_code = model_code;
    }

    public String getModel_code() {
        return model_code;
    }

    public boolean isHasSend() {
        return hasSend;
    }
}

package com.yc.gloryfitpro.net.entity.result.elbp;

/**
 * Reply to getModelSink: the personal model code to send to the watch.
 */
public class SinkResult extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String model_code;

        public String getModel_code() {
            return model_code;
        }
    }
}

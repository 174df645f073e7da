package com.yc.gloryfitpro.net.entity.request.upload;

/**
 * One heart-rate day file waiting to be put on OSS (kept on the phone, not sent).
 */
public class UploadOssRequest {
    private String uploadFilePath;
    private String fileCalendar;
    private String objectKey;

    public String getUploadFilePath() {
        return uploadFilePath;
    }

    public void setUploadFilePath(String uploadFilePath) {
        this.uploadFilePath = uploadFilePath;
    }

    public String getFileCalendar() {
        return fileCalendar;
    }

    public void setFileCalendar(String fileCalendar) {
        this.fileCalendar = fileCalendar;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }
}

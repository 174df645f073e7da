package com.yc.gloryfitpro.bean;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * What the feedback form holds: each part with a flag saying whether it is filled in validly
 * (problem type chosen, content accepted, contact a valid e-mail address), whether the app log is
 * to be uploaded too, and up to four photos (the file and its decoded picture for the form).
 */
public class FeedbackWriteInfo {
    private boolean problemType;
    private String firstClass;
    private String secondClass;
    private boolean problemContent;
    private String problemContentValue;
    private boolean contactInformation;
    private String contactInformationValue;
    private boolean uploadLog;
    private boolean problemPic;
    private List<ProblemPicBean> problemPicBeanList = new ArrayList<>();

    public boolean getProblemType() {
        return problemType;
    }

    public void setProblemType(boolean problemType) {
        this.problemType = problemType;
    }

    /** The type's group code ("1" watch, "2" app ... as the type screen hands it back). */
    public String getFirstClass() {
        return firstClass;
    }

    public void setFirstClass(String firstClass) {
        this.firstClass = firstClass;
    }

    /** The type's entry code within its group. */
    public String getSecondClass() {
        return secondClass;
    }

    public void setSecondClass(String secondClass) {
        this.secondClass = secondClass;
    }

    public boolean getProblemContent() {
        return problemContent;
    }

    public void setProblemContent(boolean problemContent) {
        this.problemContent = problemContent;
    }

    public String getProblemContentValue() {
        return problemContentValue;
    }

    public void setProblemContentValue(String problemContentValue) {
        this.problemContentValue = problemContentValue;
    }

    public boolean getContactInformation() {
        return contactInformation;
    }

    public void setContactInformation(boolean contactInformation) {
        this.contactInformation = contactInformation;
    }

    public String getContactInformationValue() {
        return contactInformationValue;
    }

    public void setContactInformationValue(String contactInformationValue) {
        this.contactInformationValue = contactInformationValue;
    }

    public boolean getUploadLog() {
        return uploadLog;
    }

    public void setUploadLog(boolean uploadLog) {
        this.uploadLog = uploadLog;
    }

    public boolean getProblemPic() {
        return problemPic;
    }

    public void setProblemPic(boolean problemPic) {
        this.problemPic = problemPic;
    }

    public List<ProblemPicBean> getProblemPicBeanList() {
        return problemPicBeanList;
    }

    public void setProblemPicBeanList(List<ProblemPicBean> problemPicBeanList) {
        this.problemPicBeanList = problemPicBeanList;
    }

    /**
     * One photo: its file, and the picture the form shows (kept out of JSON logs).
     */
    public static class ProblemPicBean {
        private transient Bitmap bitmap;
        private String path;

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}

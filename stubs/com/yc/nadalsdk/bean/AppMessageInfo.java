/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.bean;

/** An app's notification for the watch to show: the app (package and name) and the text. */
public class AppMessageInfo {
    private String packageName;
    private String appName;
    private String title;
    private String content;

    public AppMessageInfo() {
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

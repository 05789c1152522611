/*
 * Holds one app as the lists show it: its name, its icon and the full link a tap opens with
 * ACTION_VIEW, all set once in the constructor.
 */
package renvomex.videocallerid.splashexitnew.model;

public class AppList {
    String appName;
    String appImage;
    String appUrl;

    public AppList(String appName, String appImage, String appUrl) {
        this.appName = appName;
        this.appImage = appImage;
        this.appUrl = appUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppImage() {
        return appImage;
    }

    public String getAppUrl() {
        return appUrl;
    }
}

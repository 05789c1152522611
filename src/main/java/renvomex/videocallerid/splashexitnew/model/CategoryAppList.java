/*
 * Mutable holder for one app from the server reply, filled through its setters; AppListActivity
 * turns its name, icon and package into an AppList.
 */
package renvomex.videocallerid.splashexitnew.model;

public class CategoryAppList {
    String appName;
    String appPackageName;
    String appBanner;
    String appIcon;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * The package name becomes the market details link.
     */
    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public void setAppBanner(String appBanner) {
        this.appBanner = appBanner;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }
}

/*
 * Static settings and helpers shared across the screens: the category server's base URL and method
 * path, a shared app list, a connectivity check and string preferences.
 */
package renvomex.videocallerid.splashexitnew.global;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import java.util.ArrayList;

import renvomex.videocallerid.splashexitnew.model.CategoryAppList;

public class Globals {
    // Base URL of the category server; points at the stand-in (stubs/CategoryServer.java) on this machine.
    public static String strURLCategory = "http://localhost:8080/";
    public static String strServerCategoryGetHalf = "get_category_apps";
    /**
     * Static, so it outlives screens; ActivityCatwiseMoreTest resets it before each test.
     */
    public static ArrayList<CategoryAppList> categoryAppListArrayList = new ArrayList<>();

    public static boolean CheckNet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // When there is no active network, as in airplane mode, the info is null and the check
        // gives false.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static String getPrefString(Context context, String key) {
        // A missing key reads as an empty string.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static void setPrefString(Context context, String key, String value) {
        // apply updates the in-memory value at once and writes to disk in the background.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}

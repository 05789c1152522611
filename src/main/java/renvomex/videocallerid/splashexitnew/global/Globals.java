package renvomex.videocallerid.splashexitnew.global;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import renvomex.videocallerid.splashexitnew.model.AppList;
import renvomex.videocallerid.splashexitnew.model.CategoryAppList;
import renvomex.videocallerid.splashexitnew.parser.CategoryJSONParser;

public class Globals {
    // Base URL of the category server; points at the stand-in (stubs/CategoryServer.java) on this machine.
    public static String strURLCategory = "http://localhost:8080/";
    public static String strServerCategoryGetHalf = "get_category_apps";
    public static ArrayList<CategoryAppList> categoryAppListArrayList = new ArrayList<>();

    public static boolean CheckNet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static String getPrefString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static void setPrefString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * The apps of the last saved server response, or an empty list when none was saved or it fails
     * to parse.
     */
    public static ArrayList<AppList> getPrefAppList(Context context) {
        String strResponse = getPrefString(context, "server_category_get_json");
        if (!TextUtils.isEmpty(strResponse)) {
            try {
                return toAppList(new CategoryJSONParser().SetCategoryAppListPropertiesFromJSONArray(
                        new JSONObject(strResponse).getJSONArray("data")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }

    /**
     * One AppList per server entry, opening its store page; null becomes an empty list.
     */
    public static ArrayList<AppList> toAppList(ArrayList<CategoryAppList> categoryAppListArrayList) {
        ArrayList<AppList> appLists = new ArrayList<>();
        if (categoryAppListArrayList != null) {
            for (CategoryAppList app : categoryAppListArrayList) {
                appLists.add(new AppList(app.getAppName(), app.getAppIcon(), "market://details?id=" + app.getAppPackageName()));
            }
        }
        return appLists;
    }
}

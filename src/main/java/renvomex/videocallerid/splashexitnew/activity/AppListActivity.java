package renvomex.videocallerid.splashexitnew.activity;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import renvomex.videocallerid.splashexitnew.global.Globals;
import renvomex.videocallerid.splashexitnew.model.AppList;
import renvomex.videocallerid.splashexitnew.model.CategoryAppList;
import renvomex.videocallerid.splashexitnew.parser.CategoryJSONParser;
import renvomex.videocallerid.splashexitnew.receiver.NetworkChangeReceiver;

/**
 * A screen of the maker's apps (SplashActivity, SplashActivity2, FinalExitActivity). On each
 * connectivity broadcast every app is asked from the server when online, and the last saved
 * response is shown when offline.
 */
public abstract class AppListActivity extends AppCompatActivity implements CategoryJSONParser.CategoryListener {
    private NetworkChangeReceiver mNetworkBroadcastReceiver;

    @Override
    protected void onResume() {
        super.onResume();
        mNetworkBroadcastReceiver = new NetworkChangeReceiver(this);
        registerReceiver(mNetworkBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mNetworkBroadcastReceiver);
    }

    public void setNetworkdetail() {
        if (Globals.CheckNet(this)) {
            new CategoryJSONParser().InsertCategory(this, Globals.strServerCategoryGetHalf, "");
        } else {
            setAppList(getPrefAppList());
        }
    }

    /**
     * The apps of the last saved server response; none when nothing was saved or it fails to parse.
     */
    private ArrayList<AppList> getPrefAppList() {
        String strResponse = Globals.getPrefString(this, "server_category_get_json");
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

    @Override
    public void OnCategoryReceived(ArrayList<CategoryAppList> categoryAppListArrayList) {
        setAppList(toAppList(categoryAppListArrayList));
    }

    /**
     * One AppList per server entry, opening its store page; null becomes an empty list.
     */
    private static ArrayList<AppList> toAppList(ArrayList<CategoryAppList> categoryAppListArrayList) {
        ArrayList<AppList> appLists = new ArrayList<>();
        if (categoryAppListArrayList != null) {
            for (CategoryAppList app : categoryAppListArrayList) {
                appLists.add(new AppList(app.getAppName(), app.getAppIcon(), "market://details?id=" + app.getAppPackageName()));
            }
        }
        return appLists;
    }

    abstract void setAppList(ArrayList<AppList> appLists);
}

package renvomex.videocallerid.splashexitnew.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

import renvomex.videocallerid.R;
import renvomex.videocallerid.splashexitnew.adapter.AppListAdapter;
import renvomex.videocallerid.splashexitnew.adapter.SectionsPagerAdapter;
import renvomex.videocallerid.splashexitnew.fragment.FragmentCatwiseApps;
import renvomex.videocallerid.splashexitnew.global.Globals;
import renvomex.videocallerid.splashexitnew.model.AppList;
import renvomex.videocallerid.splashexitnew.model.CategoryAppList;
import renvomex.videocallerid.splashexitnew.parser.CategoryJSONParser;
import renvomex.videocallerid.splashexitnew.receiver.NetworkChangeReceiver;

/**
 * A row of the maker's apps above three pages of categories. Back opens FinalExitActivity.
 */
public class SplashActivity2 extends AppCompatActivity implements CategoryJSONParser.CategoryListener {
    RecyclerView rv_apps;
    private NetworkChangeReceiver mNetworkBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash2);

        rv_apps = findViewById(R.id.rv_apps);
        rv_apps.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            fragments.add(new FragmentCatwiseApps());
        }
        ViewPager viewpager = findViewById(R.id.viewpager);
        viewpager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), fragments,
                new String[]{"FEATURED", "TOP", "CATEGORY"}));
    }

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

    /**
     * Online, every app is asked from the server; offline, the last saved response is shown.
     */
    public void setNetworkdetail() {
        if (Globals.CheckNet(this)) {
            new CategoryJSONParser().InsertCategory(this, Globals.strServerCategoryGetHalf, "");
        } else {
            setAppList(Globals.getPrefAppList(this));
        }
    }

    @Override
    public void OnCategoryReceived(ArrayList<CategoryAppList> categoryAppListArrayList) {
        setAppList(Globals.toAppList(categoryAppListArrayList));
    }

    private void setAppList(ArrayList<AppList> appLists) {
        rv_apps.setAdapter(new AppListAdapter(this, appLists));
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, FinalExitActivity.class));
    }
}

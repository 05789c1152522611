/*
 * Puts the app list from setAppList in a horizontal row and shows a ViewPager of three category
 * grids. Back never finishes this screen, since it does not call super.
 */
package renvomex.videocallerid.splashexitnew.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

import renvomex.videocallerid.R;
import renvomex.videocallerid.splashexitnew.adapter.AppListAdapter;
import renvomex.videocallerid.splashexitnew.adapter.SectionsPagerAdapter;
import renvomex.videocallerid.splashexitnew.fragment.FragmentCatwiseApps;
import renvomex.videocallerid.splashexitnew.model.AppList;

/**
 * A row of the maker's apps above three pages of categories. Back opens FinalExitActivity.
 */
public class SplashActivity2 extends AppListActivity {
    RecyclerView rv_apps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash2);

        rv_apps = findViewById(R.id.rv_apps);
        rv_apps.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        ArrayList<Fragment> fragments = new ArrayList<>();
        // Three separate FragmentCatwiseApps, one per title below; they take no arguments, so each
        // page shows the same categories.
        for (int i = 0; i < 3; i++) {
            fragments.add(new FragmentCatwiseApps());
        }
        ViewPager viewpager = findViewById(R.id.viewpager);
        // Titles pair with fragments by index: page 0 is FEATURED, 1 is TOP and 2 is CATEGORY.
        viewpager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), fragments,
                new String[]{"FEATURED", "TOP", "CATEGORY"}));
    }

    @Override
    void setAppList(ArrayList<AppList> appLists) {
        rv_apps.setAdapter(new AppListAdapter(this, appLists));
    }

    @Override
    public void onBackPressed() {
        // Leaving out super.onBackPressed keeps this activity alive beneath the exit screen.
        startActivity(new Intent(this, FinalExitActivity.class));
    }
}

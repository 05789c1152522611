/*
 * Launcher screen that fills a three-column grid from setAppList and moves on to SplashActivity2
 * from its start button. Each new list replaces the adapter, so a later connectivity broadcast
 * redraws the grid.
 */
package renvomex.videocallerid.splashexitnew.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import java.util.ArrayList;

import renvomex.videocallerid.R;
import renvomex.videocallerid.splashexitnew.adapter.AppListAdapterSplash1;
import renvomex.videocallerid.splashexitnew.model.AppList;
import renvomex.videocallerid.splashexitnew.view.MyBounceInterpolator;

/**
 * The launcher: a grid of the maker's apps and a start button that bounces and opens SplashActivity2.
 */
public class SplashActivity extends AppListActivity {
    RecyclerView rv_apps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        rv_apps = findViewById(R.id.rv_apps);
        rv_apps.setLayoutManager(new GridLayoutManager(this, 3));

        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Grows the button from 70% to full size around its own centre, with the pivot at
                // 0.5 of its width and height.
                Animation animation = new ScaleAnimation(0.7f, 1f, 0.7f, 1f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setDuration(1000);
                // Runs over 1000 ms with MyBounceInterpolator(0.2, 20); AdaptersTest checks for
                // other arguments that this curve starts at 0, overshoots past 1 and settles at 1.
                animation.setInterpolator(new MyBounceInterpolator(0.2, 20));
                v.startAnimation(animation);
                // Starts the next screen at once without finishing this one, so the bounce plays
                // while it opens and back returns here.
                startActivity(new Intent(SplashActivity.this, SplashActivity2.class));
            }
        });
    }

    @Override
    void setAppList(ArrayList<AppList> appLists) {
        rv_apps.setAdapter(new AppListAdapterSplash1(this, appLists));
    }
}

/*
 * Shows the app list it gets through setAppList in a grid, opens a tapped app's link with
 * ACTION_VIEW, and shows a toast when nothing can open it. The list is kept in a field, so the
 * click handler reads the same list the grid adapter was built from; the exit button ends the
 * task's activities.
 */
package renvomex.videocallerid.splashexitnew.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import java.util.ArrayList;

import renvomex.videocallerid.R;
import renvomex.videocallerid.splashexitnew.adapter.AppList_AdapterSplash;
import renvomex.videocallerid.splashexitnew.model.AppList;

/**
 * The exit screen: a grid of the maker's apps and a button that closes the app.
 */
public class FinalExitActivity extends AppListActivity {
    GridView gv_apps;
    /**
     * Starts empty and is replaced whole on each setAppList, so a tap always indexes the list
     * currently shown.
     */
    ArrayList<AppList> appLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_exit);

        gv_apps = findViewById(R.id.gv_apps);
        gv_apps.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's getItem gives the position, so the list is indexed directly.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appLists.get(position).getAppUrl())));
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(FinalExitActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
        findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity.
                finishAffinity();
            }
        });
    }

    @Override
    void setAppList(ArrayList<AppList> appLists) {
        this.appLists = appLists;
        gv_apps.setAdapter(new AppList_AdapterSplash(this, appLists, true));
    }
}

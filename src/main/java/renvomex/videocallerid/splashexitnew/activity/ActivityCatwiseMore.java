/*
 * Shows a two-column grid of apps for the category named by the launching intent's "category"
 * extra, and opens the store page of a tapped app. The list shown is always the static
 * Globals.categoryAppListArrayList, set just before each setRecyclerView call. onclick indexes
 * into that same list, so a grid position maps to the right app. A NetworkChangeReceiver is
 * registered only between onResume and onPause. setNetworkdetail either refreshes from the server
 * or, offline, rebuilds the list from JSON cached in preferences.
 */
package renvomex.videocallerid.splashexitnew.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import renvomex.videocallerid.R;
import renvomex.videocallerid.splashexitnew.adapter.CatwiseMoreAdapter;
import renvomex.videocallerid.splashexitnew.global.Globals;
import renvomex.videocallerid.splashexitnew.model.CategoryAppList;
import renvomex.videocallerid.splashexitnew.parser.CategoryJSONParser;
import renvomex.videocallerid.splashexitnew.receiver.NetworkChangeReceiver;

public class ActivityCatwiseMore extends AppCompatActivity implements CategoryJSONParser.CategoryListener, CatwiseMoreAdapter.CatwiseMoreClickListener {
    RecyclerView category_recycle_view;
    private NetworkChangeReceiver mNetworkBroadcastReceiver;
    private Context mContext;
    String cid;
    Toolbar toolbar;
    private CategoryJSONParser categoryJSONParser;
    TextView categorytxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the platform throws; the flags
        // then hide the status bar for this screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_apps_catwise);


        categoryJSONParser = new CategoryJSONParser();
        // The launching intent must carry extras with a "category" string. This value is the
        // toolbar title, the header text and the key sent to the server.
        cid = getIntent().getExtras().getString("category");
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(cid);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        categorytxt = findViewById(R.id.categorytxt);
        categorytxt.setText(cid);
        mContext = this;
        category_recycle_view = findViewById(R.id.category_recycle_view);
        category_recycle_view.setHasFixedSize(true);
        category_recycle_view.setLayoutFrozen(true);
        // Two columns, scrolling vertically, filled by CatwiseMoreAdapter in setRecyclerView.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        category_recycle_view.setLayoutManager(layoutManager);


    }

    @Override
    protected void onResume() {

        super.onResume();
        // A new receiver is made on each resume and removed in onPause. Unregistering a receiver
        // that was never registered throws, and the lifecycle always runs onResume before onPause.
        mNetworkBroadcastReceiver = new NetworkChangeReceiver(this);
        registerReceiver(mNetworkBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();

        unregisterReceiver(mNetworkBroadcastReceiver);
    }

    /**
     * Online, any list already held in Globals is shown at once and a fresh request for cid is
     * then sent. Offline, the cached JSON in preferences is used instead.
     */
    public void setNetworkdetail() {
        if (Globals.CheckNet(this)) {
            if (Globals.categoryAppListArrayList.size() > 0)
                setRecyclerView(Globals.categoryAppListArrayList);

            sendCategoryonToServer(cid);
        } else {
            showPrefCategoryAppList();
        }
    }

    private void showPrefCategoryAppList() {

        // The cached value must be a JSON object with a "data" array. An empty or missing string
        // does nothing. An empty array leaves both the grid and the global list unchanged.
        // Malformed JSON is printed and ignored.
        String strResponse = Globals.getPrefString(this, "server_category_get_json");
        if (!TextUtils.isEmpty(strResponse)) {
            try {
                JSONObject jObj = new JSONObject(strResponse);
                JSONArray jArray = jObj.getJSONArray("data");
                if (jArray.length() != 0) {
                    ArrayList<CategoryAppList> categoryAppListArrayList = categoryJSONParser.SetCategoryAppListPropertiesFromJSONArray(jArray);
                    Globals.categoryAppListArrayList = categoryAppListArrayList;
                    setRecyclerView(categoryAppListArrayList);

                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void sendCategoryonToServer(String cid) {

        // This activity is passed along and implements CategoryJSONParser.CategoryListener, whose
        // OnCategoryReceived takes the parsed result.
        categoryJSONParser.InsertCategory(this, Globals.strServerCategoryGetHalf, cid);
    }

    @Override
    public void OnCategoryReceived(ArrayList<CategoryAppList> categoryAppListArrayList) {

        // A null result becomes an empty list, so the grid clears and later getItemCount and
        // onclick calls never see null.
        if (categoryAppListArrayList != null) {
            Globals.categoryAppListArrayList = categoryAppListArrayList;
        } else {
            Globals.categoryAppListArrayList = new ArrayList<>();
        }
        setRecyclerView(Globals.categoryAppListArrayList);
    }

    private void setRecyclerView(ArrayList<CategoryAppList> categoryAppListArrayList) {
        // A new adapter is built on each call instead of notifying the old one. It holds the same
        // list reference that onclick reads.
        CatwiseMoreAdapter categoryAppListAdapter = new CatwiseMoreAdapter(this, categoryAppListArrayList, this);
        category_recycle_view.setAdapter(categoryAppListAdapter);

    }

    @Override
    public void onclick(View view, int position, boolean b) {
        // Both values come from getAppPackageName; gotoAppStore uses only the second.
        String appname = Globals.categoryAppListArrayList.get(position).getAppPackageName();
        String pname = Globals.categoryAppListArrayList.get(position).getAppPackageName();


        gotoAppStore(appname, pname);
    }

    private void gotoAppStore(String appname, String packagename) {
        try {
            // The market scheme opens an installed store app. If nothing handles it,
            // ActivityNotFoundException switches to the web URL for the same id. A failure of that
            // second startActivity is not caught here.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagename)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packagename)));
        }
    }
}

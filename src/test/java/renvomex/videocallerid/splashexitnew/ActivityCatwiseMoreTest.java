/*
 * Robolectric tests of the category screen: which apps it shows online and offline, how a tap
 * picks the market or the web link, the toolbar's back button, and which connectivity broadcasts
 * reach it. Each test first sets the network through TestSupport, then drives the main looper with
 * await until Volley's reply has been delivered.
 */
package renvomex.videocallerid.splashexitnew;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static renvomex.videocallerid.splashexitnew.TestSupport.*;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import renvomex.videocallerid.R;
import renvomex.videocallerid.splashexitnew.activity.ActivityCatwiseMore;
import renvomex.videocallerid.splashexitnew.global.Globals;
import renvomex.videocallerid.splashexitnew.receiver.NetworkChangeReceiver;

@RunWith(RobolectricTestRunner.class)
public class ActivityCatwiseMoreTest {
    @Before
    public void clearList() {
        // The shared static list survives between tests, so each test starts from an empty list.
        Globals.categoryAppListArrayList = new ArrayList<>();
    }

    static ActivityCatwiseMore start(String category) {
        // setup runs create, start and resume, so the receiver is registered and the sticky
        // broadcast has already arrived.
        return Robolectric.buildActivity(ActivityCatwiseMore.class,
                new Intent(app(), ActivityCatwiseMore.class).putExtra("category", category)).setup().get();
    }

    static RecyclerView grid(ActivityCatwiseMore activity) {
        return activity.findViewById(R.id.category_recycle_view);
    }

    @Test
    public void showsTheCategoryAppsOnlineAndTheSavedOnesOffline() throws Exception {
        network(true);
        ActivityCatwiseMore activity = start("Music");
        await(() -> texts(grid(activity)).size() == 2);
        assertEquals(asList("Ringtone Maker", "Music Player"), texts(grid(activity)));
        assertEquals("Music", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals("Music", ((TextView) activity.findViewById(R.id.categorytxt)).getText().toString());

        // The online run saved the server reply, so an offline screen shows the same two apps from
        // preferences.
        network(false);
        ActivityCatwiseMore offline = start("Music");
        await(() -> texts(grid(offline)).size() == 2);
        assertEquals(asList("Ringtone Maker", "Music Player"), texts(grid(offline)));
    }

    @Test
    public void offlineWithNothingSavedShowsNothing() throws Exception {
        network(false);
        ActivityCatwiseMore activity = start("Music");
        // The condition is always true, so the main looper is idled once before the check.
        await(() -> true);
        // With nothing saved and no network, no adapter is ever set.
        assertNull(grid(activity).getAdapter());
    }

    @Test
    public void aTapOpensTheMarketPageElseTheWebPage() throws Exception {
        network(true);
        ActivityCatwiseMore activity = start("Tools");
        await(() -> grid(activity).getChildCount() == 2);
        grid(activity).getChildAt(1).performClick();
        // With no app checks, the first link tried, the market page, is started.
        assertEquals("market://details?id=com.sample.qrscanner", shadowOf(activity).getNextStartedActivity().getDataString());

        String web = "http://play.google.com/store/apps/details?id=com.sample.qrscanner";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web link resolves, and checkActivities(true) makes starting the unresolvable
        // market link throw, so the second tap falls back to the web page.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        grid(activity).getChildAt(1).performClick();
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theToolbarNavigationClosesTheScreen() throws Exception {
        network(true);
        ActivityCatwiseMore activity = start("Photo");
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The navigation icon is the toolbar's ImageButton child.
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aConnectivityBroadcastReachesOnlyTheScreenThatRegisteredTheReceiver() throws Exception {
        network(false);
        ActivityCatwiseMore activity = start("Video");
        // Saved after start, so the sticky broadcast seen at start found nothing.
        saveResponse("Saved App");
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receivers made here are not the one the activity registered, and neither fills its
        // grid.
        new NetworkChangeReceiver().onReceive(activity, change);
        new NetworkChangeReceiver(app()).onReceive(activity, change);
        assertNull(grid(activity).getAdapter());

        // Only a real broadcast reaches the receiver registered in onResume, which then shows the
        // saved app.
        activity.sendBroadcast(change);
        await(() -> texts(grid(activity)).equals(asList("Saved App")));
    }
}

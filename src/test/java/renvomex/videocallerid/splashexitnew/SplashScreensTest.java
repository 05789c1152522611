/*
 * End-to-end Robolectric tests of the screens around the category pages: the launcher,
 * SplashActivity, SplashActivity2 with its pages, and FinalExitActivity. Online, they expect the
 * eight apps the server serves, in order, and check which link or screen each tap starts. Offline,
 * they check that one connectivity broadcast fills every open screen from the saved reply.
 */
package renvomex.videocallerid.splashexitnew;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static renvomex.videocallerid.splashexitnew.TestSupport.*;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import renvomex.videocallerid.R;
import renvomex.videocallerid.splashexitnew.activity.ActivityCatwiseMore;
import renvomex.videocallerid.splashexitnew.activity.FinalExitActivity;
import renvomex.videocallerid.splashexitnew.activity.SplashActivity;
import renvomex.videocallerid.splashexitnew.activity.SplashActivity2;
import renvomex.videocallerid.splashexitnew.adapter.SectionsPagerAdapter;
import renvomex.videocallerid.splashexitnew.fragment.FragmentCatwiseApps;

@RunWith(RobolectricTestRunner.class)
public class SplashScreensTest {
    /**
     * The eight app names the server serves, in the order they appear.
     */
    static final List<String> APPS = asList("Collage Maker", "Photo Frames", "Video Editor", "Slideshow Maker",
            "Ringtone Maker", "Music Player", "Flashlight", "QR Scanner");

    @Test
    public void theLauncherIsSplashActivity() {
        // Resolves the package's MAIN/LAUNCHER intent to find which activity the manifest marks as
        // the launcher.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        assertEquals(SplashActivity.class.getName(), app().getPackageManager().resolveActivity(main, 0).activityInfo.name);
    }

    @Test
    public void splashShowsTheAppsOpensThemAndGoesOn() throws Exception {
        network(true);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv_apps);
        // Waits for the last app, QR Scanner, so the reply is known to have been delivered.
        await(() -> texts(grid).contains("QR Scanner"));
        assertEquals(APPS.get(0), texts(grid).get(0));
        // Uses containsAll rather than equals, since the splash rows hold other text as well.
        assertTrue(texts(grid).containsAll(APPS));

        grid.getChildAt(0).performClick();
        assertEquals("market://details?id=com.sample.collagemaker", shadowOf(activity).getNextStartedActivity().getDataString());
        // The row's getapk button starts the same kind of market link as a tap on the row.
        grid.getChildAt(1).findViewById(R.id.getapk).performClick();
        assertEquals("market://details?id=com.sample.photoframes", shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity.getApplication()).checkActivities(true);
        // With checkActivities(true), nothing handles the market link, so the same tap now ends in
        // the toast.
        grid.getChildAt(1).findViewById(R.id.getapk).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btn_start).performClick();
        assertEquals(SplashActivity2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splash2ShowsTheAppsAndCategoryPagesThatOpenACategory() throws Exception {
        network(true);
        SplashActivity2 activity = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        RecyclerView apps = activity.findViewById(R.id.rv_apps);
        await(() -> texts(apps).contains("Video Editor"));
        // Only the first three rows are compared.
        assertEquals(APPS.subList(0, 3), texts(apps).subList(0, 3));
        apps.getChildAt(2).performClick();
        assertEquals("market://details?id=com.sample.videoeditor", shadowOf(activity).getNextStartedActivity().getDataString());

        PagerAdapter pages = ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter();
        // Page titles follow the array given to SectionsPagerAdapter, by index.
        assertEquals(asList("FEATURED", "TOP", "CATEGORY"),
                asList(pages.getPageTitle(0), pages.getPageTitle(1), pages.getPageTitle(2)));
        ArrayList<Fragment> supplied = new ArrayList<>();
        for (int i = 0; i < 4; i++) supplied.add(new FragmentCatwiseApps());
        SectionsPagerAdapter four = new SectionsPagerAdapter(activity.getSupportFragmentManager(), supplied,
                new String[]{"A", "B", "C", "D"});
        // A four-page adapter checks that getItem returns the supplied fragments in order, not a
        // fixed three.
        assertEquals(supplied, asList(four.getItem(0), four.getItem(1), four.getItem(2), four.getItem(3)));
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentCatwiseApps) {
                ((RecyclerView) fragment.getView()).getChildAt(2).performClick();
                break;
            }
        }
        Intent category = shadowOf(activity).getNextStartedActivity();
        assertEquals("Music", category.getStringExtra("category"));
        // The intent the fragment started is fed to a real ActivityCatwiseMore, which lists the
        // two Music apps.
        ActivityCatwiseMore music = Robolectric.buildActivity(ActivityCatwiseMore.class, category).setup().get();
        RecyclerView grid = music.findViewById(R.id.category_recycle_view);
        await(() -> texts(grid).size() == 2);
        assertEquals(asList("Ringtone Maker", "Music Player"), texts(grid));

        // Back stacks the exit screen on top.
        activity.onBackPressed();
        assertEquals(FinalExitActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void finalExitShowsTheAppsOpensThemAndCloses() throws Exception {
        network(true);
        FinalExitActivity activity = Robolectric.buildActivity(FinalExitActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gv_apps);
        await(() -> texts(grid).contains("QR Scanner"));
        assertEquals(APPS, texts(grid));
        // Item 3 in APPS is Slideshow Maker, so its market link is expected.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        assertEquals("market://details?id=com.sample.slideshow", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.btn_exit).performClick();
        // The exit button finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineABroadcastShowsTheSavedAppsOnEachScreen() throws Exception {
        network(false);
        // All three screens are set up, and so resumed with their receivers registered, before the
        // reply is saved.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SplashActivity2 splash2 = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        FinalExitActivity exit = Robolectric.buildActivity(FinalExitActivity.class).setup().get();
        saveResponse("Saved App");
        // One broadcast from the application reaches each screen's receiver, and each screen,
        // being offline, reads the saved reply.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idles the main looper once.
        await(() -> true);
        // The launcher row also shows a GET label after the app name.
        assertEquals(asList("Saved App", "GET"), texts(splash.findViewById(R.id.rv_apps)));
        assertEquals(asList("Saved App"), texts(splash2.findViewById(R.id.rv_apps)));
        assertEquals(asList("Saved App"), texts(exit.findViewById(R.id.gv_apps)));
    }
}

/*
 * Unit tests for the pieces behind the lists: the bounce interpolator's curve, row reuse in the
 * GridView adapter, and the background each splash row gets by position. The adapters run against
 * a bare Activity, so no network or server is involved.
 */
package renvomex.videocallerid.splashexitnew;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import renvomex.videocallerid.R;
import renvomex.videocallerid.splashexitnew.adapter.AppListAdapterSplash1;
import renvomex.videocallerid.splashexitnew.adapter.AppList_AdapterSplash;
import renvomex.videocallerid.splashexitnew.model.AppList;
import renvomex.videocallerid.splashexitnew.view.MyBounceInterpolator;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    static ArrayList<AppList> apps(int count) {
        ArrayList<AppList> apps = new ArrayList<>();
        // Each app i gets the name App i, an empty icon and its own market link.
        for (int i = 0; i < count; i++) apps.add(new AppList("App " + i, "", "market://details?id=app" + i));
        return apps;
    }

    @Test
    public void theBounceStartsAtZeroOvershootsAndSettlesAtOne() {
        MyBounceInterpolator bounce = new MyBounceInterpolator(1, 10);
        assertEquals(0f, bounce.getInterpolation(0f), 1e-6);
        // With arguments 1 and 10, the curve overshoots to about 1.3087 at input 1 and has settled
        // at 1 by input 20.
        assertEquals(1.3087f, bounce.getInterpolation(1f), 1e-3);
        assertEquals(1f, bounce.getInterpolation(20f), 1e-6);
    }

    @Test
    public void aRowIsReusedThroughItsViewHolder() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AppList_AdapterSplash adapter = new AppList_AdapterSplash(activity, apps(2), true);
        GridView parent = new GridView(activity);
        TextView first = adapter.getView(0, null, parent).findViewById(R.id.appname);
        // The row root is the TextView's grandparent; passing it back as convertView must reuse
        // its holder, so the same TextView now shows App 1.
        TextView second = adapter.getView(1, (android.view.View) first.getParent().getParent(), parent).findViewById(R.id.appname);
        assertSame(first, second);
        assertEquals("App 1", second.getText().toString());
        // Built with true, the name text is selected.
        assertTrue(second.isSelected());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theSplashRowBackgroundFollowsThePosition() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView.Adapter adapter = new AppListAdapterSplash1(activity, apps(25));
        // Sample positions and the background each should get, in pairs: position 0 gets
        // splashbg2, 9 gets splashbg1 and 24 gets splashbg2.
        int[] positions = {0, 1, 2, 9, 14, 22, 23, 24};
        int[] backgrounds = {R.drawable.splashbg2, R.drawable.splashbg3, R.drawable.splashbg6, R.drawable.splashbg1,
                R.drawable.splashbg6, R.drawable.splashbg4, R.drawable.splashbg5, R.drawable.splashbg2};
        ArrayList<Integer> shown = new ArrayList<>();
        for (int position : positions) {
            // A fresh holder for each position, so one bind cannot leave its background for the
            // next.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), 0);
            adapter.bindViewHolder(holder, position);
            // Reads back which drawable resource the row background was made from.
            shown.add(shadowOf(holder.itemView.findViewById(R.id.llbg).getBackground()).getCreatedFromResId());
        }
        ArrayList<Integer> expected = new ArrayList<>();
        for (int background : backgrounds) expected.add(background);
        assertEquals(expected, shown);
    }
}

/*
 * Builds the category list from two parallel resource arrays, names and images, and shows it in a
 * two-column RecyclerView that is the fragment's whole view. A tap passes the chosen name to the
 * next screen as the category extra.
 */
package renvomex.videocallerid.splashexitnew.fragment;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import renvomex.videocallerid.R;
import renvomex.videocallerid.splashexitnew.activity.ActivityCatwiseMore;
import renvomex.videocallerid.splashexitnew.adapter.ServerCategoryAdapter;
import renvomex.videocallerid.splashexitnew.model.ServerCategory;

/**
 * A grid of the categories; a tap opens ActivityCatwiseMore with that category.
 */
public class FragmentCatwiseApps extends Fragment implements ServerCategoryAdapter.ServerCategoryClickListener {
    ArrayList<ServerCategory> serverCategoryArrayList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Rebuilt on each onCreateView, so click positions always index the list the current
        // adapter holds.
        serverCategoryArrayList = new ArrayList<>();
        String[] names = getResources().getStringArray(R.array.category_names);
        TypedArray images = getResources().obtainTypedArray(R.array.category_images);
        for (int i = 0; i < names.length; i++) {
            // Entry i of category_images belongs to name i; 0 is used when that entry holds no
            // resource.
            serverCategoryArrayList.add(new ServerCategory(names[i], images.getResourceId(i, 0)));
        }
        // Returns the TypedArray to the system; it must not be read after this.
        images.recycle();

        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(new ServerCategoryAdapter(getActivity(), serverCategoryArrayList, this));
        return recyclerView;
    }

    @Override
    public void onclick(View view, int position, boolean islongview) {
        // The position picks the name; in SplashScreensTest, position 2 gives Music.
        startActivity(new Intent(getActivity(), ActivityCatwiseMore.class)
                .putExtra("category", serverCategoryArrayList.get(position).getServerCategoryName()));
    }
}

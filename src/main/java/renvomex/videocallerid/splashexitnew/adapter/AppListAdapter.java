/*
 * Shows AppList entries as item_splash cards with a Glide-loaded icon and the app name. Tapping a
 * card opens that entry's getAppUrl with ACTION_VIEW. If no app can handle the URL, a toast is
 * shown. The list passed in is kept by reference, so later changes show only after the caller
 * notifies the adapter.
 */
package renvomex.videocallerid.splashexitnew.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import renvomex.videocallerid.R;
import renvomex.videocallerid.splashexitnew.model.AppList;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppListViewHolder> {

    ArrayList<AppList> lstAppLists = new ArrayList<AppList>();
    Context context;


    public AppListAdapter(Context context1, ArrayList<AppList> appLists) {

        context = context1;
        // The constructor's list replaces the empty initializer, so a null argument makes
        // getItemCount throw.
        lstAppLists = appLists;
    }

    @Override
    public AppListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_splash, parent, false));
    }


    @Override
    public void onBindViewHolder(final AppListViewHolder holder, int position) {
        Glide.with(context).load(lstAppLists.get(position).getAppImage()).into(holder.ic_launcher);
        holder.appname.setText(lstAppLists.get(position).getAppName());
		// Without a unit, setTextSize takes scaled pixels, so names show at 12sp whatever the
		// layout says.
		holder.appname.setTextSize(12);

    }

    @Override
    public int getItemCount() {
        return lstAppLists.size();
    }

    class AppListViewHolder extends RecyclerView.ViewHolder {
        public ImageView ic_launcher;
        public TextView appname;
        public CardView cardview_cardall;


        public AppListViewHolder(View view) {
            super(view);
            ic_launcher = view.findViewById(R.id.appicon);

            appname = view.findViewById(R.id.appname);
            cardview_cardall = view.findViewById(R.id.cardview_cardall);

            // The listener is attached once per holder. It reads getAdapterPosition at tap time,
            // so a recycled holder opens the item it currently shows, not the one it was created
            // for.
            cardview_cardall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(lstAppLists.get(getAdapterPosition()).getAppUrl())));
                    } catch (ActivityNotFoundException anfe) {
                        Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                }
            });


        }
    }
}

/*
 * Shows ServerCategory entries as item_server_category cards holding only the category image,
 * loaded by Glide. A tap on the card goes to the ServerCategoryClickListener given at
 * construction, with the adapter position and false. The listener must find the category by that
 * position in its own list. The list is held by reference.
 */
package renvomex.videocallerid.splashexitnew.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import renvomex.videocallerid.R;
import renvomex.videocallerid.splashexitnew.model.ServerCategory;

public class ServerCategoryAdapter extends RecyclerView.Adapter<ServerCategoryAdapter.AppListViewHolder> {

    ArrayList<ServerCategory> serverCategoryArrayList = new ArrayList<ServerCategory>();
    Context context;
    ServerCategoryClickListener serverCategoryClickListener;

    public ServerCategoryAdapter(Context context1, ArrayList<ServerCategory> serverCategoryArrayList1, ServerCategoryClickListener serverCategoryClickListener) {

        context = context1;
        serverCategoryArrayList = serverCategoryArrayList1;
        this.serverCategoryClickListener = serverCategoryClickListener;
    }

    @Override
    public AppListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server_category, parent, false));
    }


    @Override
    public void onBindViewHolder(final AppListViewHolder holder, int position) {
        // Only the image is bound, so the card carries no text of its own.
        Glide.with(context).load(serverCategoryArrayList.get(position).getServerCategoryImage()).into(holder.iv_catimage);

    }

    @Override
    public int getItemCount() {
        return serverCategoryArrayList.size();
    }

    class AppListViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_catimage;
        public CardView card_servercat;

        public AppListViewHolder(View view) {
            super(view);
            iv_catimage = view.findViewById(R.id.iv_catimage);

            card_servercat = view.findViewById(R.id.card_servercat);
            card_servercat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A position read at tap time can be RecyclerView.NO_POSITION (-1) during
                    // pending updates, and it is passed on unchecked.
                    serverCategoryClickListener.onclick(view, getAdapterPosition(), false);
                }
            });
        }
    }

    /**
     * Every call made by this adapter passes false for islongview.
     */
    public interface ServerCategoryClickListener {
        void onclick(View view,int position,boolean islongview);
    }
}

/*
 * Fills ad_list_appstore_main rows with an AppList entry's name and a center-cropped bitmap icon
 * from Glide. Each row gets one of six background drawables chosen by its position. Both the
 * background area (llbg) and the getapk area open the entry's getAppUrl with ACTION_VIEW. A toast
 * is shown when no app can handle that URL. The list is held by reference from the constructor.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import renvomex.videocallerid.R;
import renvomex.videocallerid.splashexitnew.model.AppList;

public class AppListAdapterSplash1 extends RecyclerView.Adapter<AppListAdapterSplash1.AppList1ViewHolder> {

    ArrayList<AppList> appLists = new ArrayList<AppList>();
    LayoutInflater layoutInflater;
    Context context;

    public AppListAdapterSplash1(Context context, ArrayList<AppList> appLists) {
        this.context = context;
        this.appLists = appLists;
        // One inflater is built from the constructor's context and reused for every row.
        layoutInflater = LayoutInflater.from(context);

    }

    @Override
    public AppList1ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppList1ViewHolder(layoutInflater.inflate(R.layout.ad_list_appstore_main, parent, false));
    }

    @Override
    public void onBindViewHolder(AppList1ViewHolder holder, int pos) {

        holder.txtAppName.setText(appLists.get(pos).getAppName());

        // The launcher icon shows while the image loads. asBitmap makes Glide decode a still
        // image.
        Glide.with(context)
                .load(appLists.get(pos).getAppImage())
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.ic_launcher)
                .into(holder.ivApp);


        // The backgrounds repeat every six rows, but only up to position 23. Positions 1, 7, 13
        // and 19 get splashbg3, and so on through splashbg5. Positions 0, 6, 12 and 18, and every
        // position from 24 on, fall to splashbg2. For example, position 25 gets splashbg2, not
        // splashbg3.
        if (pos == 1 || pos == 7 || pos == 13 || pos == 19) {
            holder.llbg.setBackground(context.getResources().getDrawable(R.drawable.splashbg3));
        } else if (pos == 2 || pos == 8 || pos == 14 || pos == 20) {
            holder.llbg.setBackground(context.getResources().getDrawable(R.drawable.splashbg6));
        } else if (pos == 3 || pos == 9 || pos == 15 || pos == 21) {
            holder.llbg.setBackground(context.getResources().getDrawable(R.drawable.splashbg1));
        } else if (pos == 4 || pos == 10 || pos == 16 || pos == 22) {
            holder.llbg.setBackground(context.getResources().getDrawable(R.drawable.splashbg4));
        } else if (pos == 5 || pos == 11 || pos == 17 || pos == 23) {
            holder.llbg.setBackground(context.getResources().getDrawable(R.drawable.splashbg5));
        } else {
            holder.llbg.setBackground(context.getResources().getDrawable(R.drawable.splashbg2));
        }
    }


    @Override
    public int getItemCount() {
        return appLists.size();
    }

    class AppList1ViewHolder extends RecyclerView.ViewHolder {

        TextView txtAppName;
        ImageView ivApp;
        LinearLayout llbg;
        CardView card_view;
        LinearLayout getapk;

        public AppList1ViewHolder(View itemView) {
            super(itemView);

            txtAppName = itemView.findViewById(R.id.txtName);
            ivApp = itemView.findViewById(R.id.imgLogo);
            llbg = itemView.findViewById(R.id.llbg);
            getapk = itemView.findViewById(R.id.getapk);
            // Both click areas read getAdapterPosition when tapped, so a recycled holder opens the
            // entry it currently shows.
            llbg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appLists.get(getAdapterPosition()).getAppUrl())));
                    } catch (ActivityNotFoundException anfe) {
                        Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }

                }
            });
            getapk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appLists.get(getAdapterPosition()).getAppUrl())));
                    } catch (ActivityNotFoundException anfe) {
                        Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }

                }
            });

        }
    }
}

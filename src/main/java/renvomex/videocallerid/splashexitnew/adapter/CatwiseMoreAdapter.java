/*
 * Binds CategoryAppList entries into list_appstore_splash rows with a Glide-loaded icon and the
 * app name. A tap on a row's llselect area goes to the CatwiseMoreClickListener given at
 * construction, with the row's adapter position and false. The listener must then find the item by
 * that position in its own copy of the list. ActivityCatwiseMore keeps that copy the same as the
 * one passed here.
 */
package renvomex.videocallerid.splashexitnew.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import renvomex.videocallerid.R;
import renvomex.videocallerid.splashexitnew.model.CategoryAppList;

public class CatwiseMoreAdapter extends RecyclerView.Adapter<CatwiseMoreAdapter.AppListViewHolder> {

    ArrayList<CategoryAppList> categoryAppListArrayList = new ArrayList<CategoryAppList>();
    Context context;
    CatwiseMoreClickListener catwiseMoreClickListener;

    public CatwiseMoreAdapter(Context context1, ArrayList<CategoryAppList> categoryAppListArrayList1, CatwiseMoreClickListener catwiseMoreClickListener) {

        context = context1;
        // The list is kept by reference. Replacing the caller's list object does not reach this
        // adapter unless a new adapter is built.
        categoryAppListArrayList = categoryAppListArrayList1;
        this.catwiseMoreClickListener = catwiseMoreClickListener;
    }

    @Override
    public AppListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_appstore_splash, parent, false));
    }


    @Override
    public void onBindViewHolder(final AppListViewHolder holder, int position) {

        Glide.with(context).load(categoryAppListArrayList.get(position).getAppIcon()).into(holder.imglogo);
        holder.txtname.setText(categoryAppListArrayList.get(position).getAppName());
    }

    @Override
    public int getItemCount() {
        // Logs the size at error level each time RecyclerView asks, which can be often during
        // layout and scrolling.
        Log.e("rrb", "getItemCount: "+categoryAppListArrayList.size() );
        return categoryAppListArrayList.size();
    }

    class AppListViewHolder extends RecyclerView.ViewHolder {
        public ImageView imglogo;
        public TextView txtname;
        public LinearLayout llselect;

        public AppListViewHolder(View view) {
            super(view);
            imglogo = view.findViewById(R.id.imglogo);
            txtname = view.findViewById(R.id.txtname);

            llselect = view.findViewById(R.id.llselect);
            llselect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is
                    // unbound or an update is pending, and it is passed on unchecked.
                    catwiseMoreClickListener.onclick(view, getAdapterPosition(), false);
                }
            });

        }
    }
    /**
     * Receives row taps. Every call made by this adapter passes false for islongview.
     */
    public interface CatwiseMoreClickListener {
        void onclick(View view,int position,boolean islongview);
    }
}

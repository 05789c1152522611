/*
 * Feeds a ListView or GridView from an AppList list, one item_splash view per entry showing the
 * name and a Glide-loaded icon. Views passed back as convertView are reused. A ViewHolder stored
 * in the view's tag saves repeated findViewById calls. getItem and getItemId both return the
 * position, so callers must index the list themselves.
 */
package renvomex.videocallerid.splashexitnew.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import renvomex.videocallerid.R;
import renvomex.videocallerid.splashexitnew.model.AppList;

public class AppList_AdapterSplash extends BaseAdapter {

    int width;
    ArrayList<AppList> appLists= new ArrayList<AppList>();
    private Activity activity;
    private static LayoutInflater inflater = null;
    boolean isExit;

    public AppList_AdapterSplash(Activity dAct, ArrayList<AppList> appLists, boolean isExit) {
        activity = dAct;
        this.appLists = appLists;
        this.isExit = isExit;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public int getCount() {
        return appLists.size();
    }

    public Object getItem(int position) {
        // Returns the position itself, not the AppList, so getItem(position) cast to AppList
        // fails.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View vi = convertView;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        width = metrics.widthPixels;

        // A view is inflated only when none is offered for reuse. A reused view already carries
        // its holder in the tag set below.
        if (vi == null) {
            vi = LayoutInflater.from(activity).inflate(R.layout.item_splash, parent, false);
            holder = new ViewHolder();
            holder.appicon = vi.findViewById(R.id.appicon);
            holder.appname = vi.findViewById(R.id.appname);
            // Selecting the name view lets it scroll as a marquee, if the layout sets marquee
            // ellipsizing.
            holder.appname.setSelected(true);
            vi.setTag(holder);
        } else {
            holder = (ViewHolder) vi.getTag();
        }


        holder.appname.setText(appLists.get(position).getAppName());

        // Every call rebinds both the name and the icon, so a reused view never shows its previous
        // entry's data.
        Glide.with(activity).load(appLists.get(position).getAppImage()).into(holder.appicon);

        System.gc();

        return vi;
    }

    static class ViewHolder {
        ImageView appicon;
        TextView appname;
    }


}

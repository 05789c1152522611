/*
 * Forwards a broadcast to whichever of four activities created this receiver by calling that
 * activity's setNetworkdetail. The broadcast's own context and intent are not read.
 */
package renvomex.videocallerid.splashexitnew.receiver;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import renvomex.videocallerid.splashexitnew.activity.ActivityCatwiseMore;
import renvomex.videocallerid.splashexitnew.activity.FinalExitActivity;
import renvomex.videocallerid.splashexitnew.activity.SplashActivity;
import renvomex.videocallerid.splashexitnew.activity.SplashActivity2;

public class NetworkChangeReceiver extends WakefulBroadcastReceiver {
    /**
     * Set only by the one-argument constructor. With the no-argument constructor it stays null,
     * every instanceof test fails and onReceive does nothing.
     */
    Context context;

    public NetworkChangeReceiver() {

    }

    public NetworkChangeReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The stored context, not the parameter, decides which activity is called.
        if (this.context instanceof SplashActivity) {
            ((SplashActivity) this.context).setNetworkdetail();
        } else if (this.context instanceof ActivityCatwiseMore) {
            ((ActivityCatwiseMore) this.context).setNetworkdetail();
        } else if (this.context instanceof FinalExitActivity) {
            ((FinalExitActivity) this.context).setNetworkdetail();
        } else if (this.context instanceof SplashActivity2) {
            ((SplashActivity2) this.context).setNetworkdetail();
        }


    }
}

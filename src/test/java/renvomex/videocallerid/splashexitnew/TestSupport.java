package renvomex.videocallerid.splashexitnew;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import renvomex.videocallerid.splashexitnew.global.Globals;

/** Points the app at the category server stand-in and plays the system's connectivity broadcast. */
public class TestSupport {
    static int port;

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Sets the network state and sends the sticky CONNECTIVITY_ACTION, as Android does. */
    public static void network(boolean connected) throws Exception {
        if (port == 0) { // the stand-in lives in the default package of stubs/
            port = ((HttpServer) Class.forName("CategoryServer").getMethod("start", int.class).invoke(null, 0)).getAddress().getPort();
        }
        Globals.strURLCategory = "http://localhost:" + port + "/";
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(connected
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true)
                : null);
        app().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Saves a server response with one app, as the parser does. */
    public static void saveResponse(String appName) {
        Globals.setPrefString(app(), "server_category_get_json", "{\"status\":true,\"data\":[{\"application_name\":\""
                + appName + "\",\"package_name\":\"com.sample.saved\",\"banner\":\"\",\"icon_link\":\"\"}]}");
    }

    /** Runs the main looper, where Volley delivers its replies, until done holds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("timed out");
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The texts shown under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}

/*
 * Tests the category parser on its own: parsing of the data array and the outcomes of a request,
 * seen through a listener that records each callback. A local HttpServer on a free port returns
 * chosen replies, and Globals.strURLCategory is pointed at it.
 */
package renvomex.videocallerid.splashexitnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static renvomex.videocallerid.splashexitnew.TestSupport.*;

import android.content.ContextWrapper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import renvomex.videocallerid.splashexitnew.global.Globals;
import renvomex.videocallerid.splashexitnew.model.CategoryAppList;
import renvomex.videocallerid.splashexitnew.parser.CategoryJSONParser;

@RunWith(RobolectricTestRunner.class)
public class CategoryJSONParserTest {
    /**
     * Serves as both the Context and the listener that InsertCategory takes, and keeps every
     * result, null ones too, in call order.
     */
    static class Listener extends ContextWrapper implements CategoryJSONParser.CategoryListener {
        final ArrayList<ArrayList<CategoryAppList>> results = new ArrayList<>();

        Listener() {
            super(app());
        }

        @Override
        public void OnCategoryReceived(ArrayList<CategoryAppList> categoryAppListArrayList) {
            results.add(categoryAppListArrayList);
        }
    }

    @Test
    public void aMalformedEntryGivesNull() throws Exception {
        String good = "{\"application_name\":\"A\",\"package_name\":\"a\",\"banner\":\"\",\"icon_link\":\"\"}";
        CategoryJSONParser parser = new CategoryJSONParser();
        assertEquals("a", parser.SetCategoryAppListPropertiesFromJSONArray(new JSONArray("[" + good + "]")).get(0).getAppPackageName());
        // One entry with missing keys makes the whole result null, not a shorter list.
        assertNull(parser.SetCategoryAppListPropertiesFromJSONArray(new JSONArray("[" + good + ",{\"application_name\":\"B\"}]")));
        // A non-object element also gives null.
        assertNull(parser.SetCategoryAppListPropertiesFromJSONArray(new JSONArray("[" + good + ",7]")));
    }

    /** A server error or a reply that isn't JSON gives null; status false calls nobody. */
    @Test
    public void theRequestOutcomes() throws Exception {
        network(true);
        Listener listener = new Listener();
        // An unknown method on the server set up by network(true) gets an error reply.
        new CategoryJSONParser().InsertCategory(listener, "no_such_method", "Music");
        await(() -> listener.results.size() == 1);
        assertNull(listener.results.get(0));

        String[] reply = {"not json"};
        int[] answered = {0};
        // Port 0 lets the system pick a free port.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = reply[0].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            // Counts the requests served, so the test knows a reply was sent even when no callback
            // follows.
            answered[0]++;
        });
        server.start();
        // Later tests call network, which points the URL back, so this change does not leak.
        Globals.strURLCategory = "http://localhost:" + server.getAddress().getPort() + "/";
        new CategoryJSONParser().InsertCategory(listener, Globals.strServerCategoryGetHalf, "Music");
        await(() -> listener.results.size() == 2);
        assertNull(listener.results.get(1));

        reply[0] = "{\"status\":false,\"data\":[]}";
        new CategoryJSONParser().InsertCategory(listener, Globals.strServerCategoryGetHalf, "Music");
        // The server has now answered both requests, the bad reply and the status false one.
        await(() -> answered[0] == 2);
        long settle = System.currentTimeMillis() + 300;
        // Waits 300 ms more so that a late callback would have arrived.
        await(() -> System.currentTimeMillis() > settle);
        server.stop(0);
        // No third entry was added.
        assertEquals(2, listener.results.size());
    }
}

/*
 * Posts a category choice to a server URL through Volley and turns the JSON reply into a list of
 * CategoryAppList items. InsertCategory builds a form POST whose response handler saves the raw
 * reply, reads its "data" array and passes it to SetCategoryAppListPropertiesFromJSONArray. The
 * result goes back through CategoryListener.OnCategoryReceived on the given context. All instances
 * share one request queue.
 */
package renvomex.videocallerid.splashexitnew.parser;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import renvomex.videocallerid.splashexitnew.global.Globals;
import renvomex.videocallerid.splashexitnew.model.CategoryAppList;

public class CategoryJSONParser {
    /**
     * Static so every parser instance adds to the same Volley queue; InsertCategory creates it on
     * first use.
     */
    private static RequestQueue queue;
    /**
     * Builds one CategoryAppList per array element from four string keys, and an empty array gives
     * an empty list. If an element is not an object or lacks a key, getJSONObject or getString
     * throws and the method returns null rather than a partial list. For example, two elements
     * where the second has no "banner" give null, not one item.
     */
    public ArrayList<CategoryAppList> SetCategoryAppListPropertiesFromJSONArray(JSONArray jsonArray) {

        ArrayList<CategoryAppList> categoryAppListArrayList = new ArrayList<CategoryAppList>();

        try {

            for (int i = 0; i < jsonArray.length(); i++) {

                CategoryAppList categoryAppList = new CategoryAppList();
                categoryAppList.setAppName(jsonArray.getJSONObject(i).getString("application_name"));
                categoryAppList.setAppPackageName(jsonArray.getJSONObject(i).getString("package_name"));
                categoryAppList.setAppBanner(jsonArray.getJSONObject(i).getString("banner"));
                categoryAppList.setAppIcon(jsonArray.getJSONObject(i).getString("icon_link"));

                categoryAppListArrayList.add(categoryAppList);
            }

        } catch (Exception e) {
            categoryAppListArrayList = null;
        }
        return categoryAppListArrayList;
    }

    /**
     * The context must implement CategoryListener, since every callback casts it. Failures while
     * building the request or reading the reply reach it as OnCategoryReceived(null).
     */
    public void InsertCategory(final Context context, String methodName, final String selectedcategory) {

        try {
            if (queue == null) {
                // Using the application context keeps the shared static queue from holding on to
                // the activity that called first.
                queue = Volley.newRequestQueue(context.getApplicationContext());
            }

            // The method name is appended with no separator, so any separator must already end
            // strURLCategory.
            String url = Globals.strURLCategory + methodName;

            final StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    try {
                        Log.e("H Category", "  " + response);
                        if (response != null) {

                            JSONObject jsonObject = new JSONObject(response);

                            if (jsonObject != null) {

                                // getBoolean throws if "status" is missing or not a boolean, and
                                // the catch below then sends a null callback.
                                if (jsonObject.getBoolean("status")) {

                                    // The response is saved before "data" is read, for the
                                    // screens to show when offline.
                                    Globals.setPrefString(context, "server_category_get_json", response);

                                    JSONArray jsonArray = jsonObject.getJSONArray("data");

                                    if (jsonArray != null) {
                                        ((CategoryListener) context).OnCategoryReceived(SetCategoryAppListPropertiesFromJSONArray(jsonArray));

                                    }
                                }
                            } else {

                                ((CategoryListener) context).OnCategoryReceived(null);
                            }
                        } else {

                            ((CategoryListener) context).OnCategoryReceived(null);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((CategoryListener) context).OnCategoryReceived(null);

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    ((CategoryListener) context).OnCategoryReceived(null);
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    // The selected category is the only form field sent in the POST body.
                    params.put("category_type", selectedcategory);
                    return params;
                }
            };
            queue.add(stringRequest);
        } catch (Exception e) {
            e.printStackTrace();
            ((CategoryListener) context).OnCategoryReceived(null);
        }
    }

    public interface CategoryListener {
        public void OnCategoryReceived(ArrayList<CategoryAppList> categoryAppListArrayList);
    }
}

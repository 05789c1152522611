/*
 * Pairs a category's display name with the drawable resource id of its image; FragmentCatwiseApps
 * builds these from two parallel arrays.
 */
package renvomex.videocallerid.splashexitnew.model;

public class ServerCategory {
    String serverCategoryName;
    int serverCategoryImage;

    public ServerCategory(String serverCategoryName, int serverCategoryImage) {
        this.serverCategoryName = serverCategoryName;
        this.serverCategoryImage = serverCategoryImage;
    }

    public String getServerCategoryName() {
        return serverCategoryName;
    }

    public int getServerCategoryImage() {
        return serverCategoryImage;
    }
}

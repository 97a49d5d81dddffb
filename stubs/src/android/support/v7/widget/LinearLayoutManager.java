/*
 * Stand-in for the support library's LinearLayoutManager: the RecyclerView stand-in always lays
 * its rows out in one vertical column, so this only has to exist.
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}

/*
 * Stand-in for the support library's RecyclerView, which no package registry here serves. It is a
 * plain vertical LinearLayout: every notifyDataSetChanged binds one row per item again, reusing
 * the holder that last showed that place, as the real one reuses them. Nothing scrolls.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {

    private Adapter adapter;
    private final List<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        holders.clear();
        refill();
    }

    public void setLayoutManager(LayoutManager layoutManager) {
    }

    @SuppressWarnings("unchecked")
    private void refill() {
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (i == holders.size()) {
                holders.add(adapter.onCreateViewHolder(this, 0));
            }
            adapter.onBindViewHolder(holders.get(i), i);
            addView(holders.get(i).itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.refill();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }
}

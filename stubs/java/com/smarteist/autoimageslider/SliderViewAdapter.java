// Stand-in for smarteist autoimageslider's SliderViewAdapter (the real library is not served):
// supplies the SliderView's pages through a view holder, like a RecyclerView adapter.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** The SliderView showing this adapter; told when the data changes. */
    SliderView observer;
    private VH holder;

    public abstract int getCount();

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    public void notifyDataSetChanged() {
        if (observer != null) {
            observer.onDataSetChanged();
        }
    }

    /** Binds position into the (single, reused) holder and returns its view. */
    View bindPage(ViewGroup parent, int position) {
        // This stub reuses one holder, unlike the library's adapter, which creates a holder for
        // each page it instantiates.
        if (holder == null) {
            holder = onCreateViewHolder(parent);
        }
        onBindViewHolder(holder, position);
        return holder.itemView;
    }
}

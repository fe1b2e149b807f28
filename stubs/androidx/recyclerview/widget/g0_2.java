// Stand-in for RecyclerView.Adapter under its shrunk name (maps the shrunk members onto the real Adapter).
package androidx.recyclerview.widget;

import android.view.ViewGroup;

/**
 * RecyclerView.Adapter under its shrunk name: e = onCreateViewHolder (the view type dropped),
 * d = onBindViewHolder, a = getItemCount, c = notifyDataSetChanged.
 */
public abstract class g0_2 extends RecyclerView.Adapter<g1_2> {

    public abstract g1_2 e(RecyclerView parent);

    public abstract void d(g1_2 holder, int position);

    public abstract int a();

    public final void c() {
        notifyDataSetChanged();
    }

    @Override
    public final g1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return e((RecyclerView) parent);
    }

    @Override
    public final void onBindViewHolder(g1_2 holder, int position) {
        d(holder, position);
    }

    @Override
    public final int getItemCount() {
        return a();
    }
}

// Stand-in for RecyclerView.ViewHolder under its shrunk name (a = itemView).
package androidx.recyclerview.widget;

import android.view.View;

/** RecyclerView.ViewHolder under its shrunk name: a = itemView. */
public class g1_2 extends RecyclerView.ViewHolder {

    public final View a;

    public g1_2(View itemView) {
        super(itemView);
        a = itemView;
    }
}

// Stand-in for AndroidX Fragment under its shrunk name (maps the shrunk members onto the real Fragment).
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment under its shrunk name: u = onCreateView, z = onResume (K = its called flag),
 * j = getContext, g = getActivity, n = getResources, A = the host (null while detached).
 */
public class r_2 extends Fragment {

    public boolean K;
    public u_2 A;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        A = new u_2(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        A = null;
    }

    public View u(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void z() {
        K = true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return u(inflater, container);
    }

    @Override
    public final void onResume() {
        super.onResume();
        z();
    }

    public final Context j() {
        return getContext();
    }

    public final FragmentActivity g() {
        return getActivity();
    }

    public final Resources n() {
        return getResources();
    }
}

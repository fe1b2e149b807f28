/*
 * A click listener whose onClick does nothing, used where a view must ignore taps.
 */
package app.ui;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {

    }

}

// Stand-in for AppCompat's ActionMenuPresenter under its shrunk name: only the members the merged classes read.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public class m_2 {
    public MenuPresenter.Callback l;
    public MenuBuilder j;

    public boolean k() {
        return false;
    }
}

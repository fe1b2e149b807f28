// Stand-in for AppCompat's ActionMenuPresenter under its shrunk name: only the members the merged classes read.
package androidx.appcompat.widget;

import menu.MenuModel;
import menu.MenuPresenterCallback;

public class m_2 {
    public MenuPresenterCallback l;
    public MenuModel j;

    public boolean k() {
        return false;
    }
}

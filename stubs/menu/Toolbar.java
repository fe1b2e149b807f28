// Stand-in for AppCompat Toolbar's internal state under its shrunk field names (h.A presenter, N.menuProviders, V menu callback).
package menu;

import androidx.appcompat.view.menu.MenuBuilder;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar {
    public MenuView h = new MenuView();
    public MenuHost N = new MenuHost();
    public MenuBuilder.Callback V;

    public static class MenuView {
        public androidx.appcompat.widget.m_2 A;
    }

    public static class MenuHost {
        public final CopyOnWriteArrayList menuProviders = new CopyOnWriteArrayList();
    }
}

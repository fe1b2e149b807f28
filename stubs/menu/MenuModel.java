// Stand-in for AppCompat's MenuBuilder: only what the merged classes call.
package menu;

public class MenuModel {
    public MenuModel getRootMenu() {
        return this;
    }

    public void close(boolean closeAllMenus) {
    }
}

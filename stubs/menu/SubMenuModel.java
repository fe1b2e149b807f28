// Stand-in for AppCompat's SubMenuBuilder: only the type the merged classes check.
package menu;

public class SubMenuModel extends MenuModel {
}

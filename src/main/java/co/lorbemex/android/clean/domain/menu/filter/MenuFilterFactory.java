package co.lorbemex.android.clean.domain.menu.filter;

import co.lorbemex.android.clean.entity.menu.Menu;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the filter that a menu list goes through before it is shown: hidden menus are left out
 * when filtering is asked for, and everything is kept otherwise.
 */
public final class MenuFilterFactory {

    private MenuFilterFactory() {
    }

    public interface MenuFilter {
        Menu[] filter(Menu[] menus);
    }

    public static MenuFilter create(boolean filterHidden) {
        return menus -> {
            if (!filterHidden || menus == null) {
                return menus;
            }
            List<Menu> visible = new ArrayList<>();
            for (Menu menu : menus) {
                if (!menu.isHidden()) {
                    visible.add(menu);
                }
            }
            return visible.toArray(new Menu[0]);
        };
    }
}

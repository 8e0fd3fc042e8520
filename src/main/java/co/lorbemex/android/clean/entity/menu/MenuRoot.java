/*
 * Wraps the top-level menu array together with a boolean flag serialized under the key "dap", and
 * never returns a null array.
 */
package co.lorbemex.android.clean.entity.menu;

import co.lorbemex.android.commons.libs.uson.SerializedName;

public class MenuRoot {

    @SerializedName("menus")
    private Menu[] menus;

    @SerializedName("dap")
    private boolean isDirectAccess;

    public MenuRoot() {
    }

    public MenuRoot(Menu[] menus, boolean isDirectAccess) {
        this.menus = menus;
        this.isDirectAccess = isDirectAccess;
    }

    public final boolean isDirectAccess() {
        return isDirectAccess;
    }

    public final Menu[] getMenus() {
        // When no menus were set or deserialized, a new empty array is returned instead of null.
        return menus == null ? new Menu[0] : menus;
    }
}

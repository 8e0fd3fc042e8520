/*
 * Stores the selected menu id for a company key through the menu repository, then reports success
 * with an empty ResponseValue.
 */
package co.lorbemex.android.clean.domain.menu.usecase;

import co.lorbemex.android.clean.domain.UseCase;
import co.lorbemex.android.clean.domain.menu.MenuRepository;

/**
 * Saves the menu that the user selected for a company key.
 */
public class SaveSelectedMenu extends UseCase<SaveSelectedMenu.RequestValues, SaveSelectedMenu.ResponseValue> {
    public final MenuRepository menuRepository;

    public SaveSelectedMenu(MenuRepository menuRepository) {
        this.menuRepository = menuRepository;
    }

    @Override
    protected void execute(RequestValues requestValues) {
        // The id comes first and the company key second, as saveSelectedMenuId takes them. The
        // call gives no result, so success follows its return.
        menuRepository.saveSelectedMenuId(requestValues.menuId, requestValues.companyId);
        callback.onSuccess(new ResponseValue());
    }

    public static final class RequestValues implements UseCase.RequestValues {
        public final int menuId;
        public final String companyId;

        public RequestValues(int menuId, String companyId) {
            this.menuId = menuId;
            this.companyId = companyId;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
    }
}

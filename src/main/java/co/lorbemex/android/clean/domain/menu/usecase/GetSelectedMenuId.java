/*
 * Reads the stored selected-menu id for a company key straight from the menu repository, without
 * the language chooser. The answer goes to GetSelectedMenuIdCallback, which is given this use
 * case.
 */
package co.lorbemex.android.clean.domain.menu.usecase;

import co.lorbemex.android.clean.domain.UseCase;
import co.lorbemex.android.clean.domain.menu.MenuRepository;

/**
 * Reads the id of the menu that the user selected for a company key.
 */
public class GetSelectedMenuId extends UseCase<GetSelectedMenuId.RequestValues, GetSelectedMenuId.ResponseValue> {
    public final MenuRepository menuRepository;

    public GetSelectedMenuId(MenuRepository menuRepository) {
        this.menuRepository = menuRepository;
    }

    @Override
    protected void execute(RequestValues requestValues) {
        // The company id is passed as the repository's key argument.
        menuRepository.loadSelectedMenuId(requestValues.companyId, new GetSelectedMenuIdCallback(this));
    }

    public static final class RequestValues implements UseCase.RequestValues {
        public final String companyId;

        public RequestValues(String companyId) {
            this.companyId = companyId;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
        /**
         * A primitive int, so a ResponseValue always holds a number, never null.
         */
        private final int menuId;

        public ResponseValue(int menuId) {
            this.menuId = menuId;
        }

        public int getMenuId() {
            return menuId;
        }
    }
}

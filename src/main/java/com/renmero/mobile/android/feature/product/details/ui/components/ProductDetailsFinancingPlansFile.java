/*
 * Renders the financing block of the product screen. ProductDetailsFinancingPlans lays out a
 * column; when a first calculated financing option exists, the column shows its monthly amount
 * through MonthlyAmount and its name through DisplayName. A row with a secondary button and an
 * image follows. The monthly text comes from ResourceIds.monthlyAmountLabel, with the result of
 * the onAmountChange formatter as its argument. Each of the three composables registers a lambda
 * on the scope from group.l() that calls its update method, which calls the composable again with
 * bit 1 set in changed.
 */
package com.renmero.mobile.android.feature.product.details.ui.components;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.s1;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingOption;
import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingPlans;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.joda.money.Money;

/**
 * Компонент планов финансирования на экране данных о товаре.
 * Отображает первый рассчитанный план (ежемесячная сумма и название)
 * и строку с кнопкой и изображением.
 */
public abstract class ProductDetailsFinancingPlansFile {

    /**
     * Повторно вызывает DisplayName при рекомпозиции.
     * @param displayName Название плана.
     * @param changed Битовая маска изменений параметров.
     * @param composer Состояние композиции Compose.
     * @param force Не используется.
     */
    public static Unit updateDisplayName(String displayName, int changed, r composer, int force) {
        // changed | 1 sets bit 1, which reaches the second argument of group.r through dirty & 1.
        // The other two update methods work the same way.
        DisplayName(displayName, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Повторно вызывает ProductDetailsFinancingPlans при рекомпозиции.
     * @param plans Планы финансирования.
     * @param onAmountChange Функция форматирования суммы.
     * @param onClick Колбек нажатия на кнопку.
     * @param changed Битовая маска изменений параметров.
     * @param defaults Битовая маска параметров по умолчанию.
     * @param composer Состояние композиции Compose.
     * @param force Не используется.
     */
    public static Unit updateProductDetailsFinancingPlans(FinancingPlans plans, Function1 onAmountChange, Function0 onClick, int changed, int defaults, r composer, int force) {
        // changed and defaults arrive as first received, so an omitted formatter or callback is
        // filled again on this call.
        ProductDetailsFinancingPlans(plans, onAmountChange, onClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Повторно вызывает MonthlyAmount при рекомпозиции.
     * @param amount Ежемесячная сумма.
     * @param onAmountChange Функция форматирования суммы.
     * @param changed Битовая маска изменений параметров.
     * @param defaults Битовая маска параметров по умолчанию.
     * @param composer Состояние композиции Compose.
     * @param force Не используется.
     */
    public static Unit updateMonthlyAmount(Money amount, Function1 onAmountChange, int changed, int defaults, r composer, int force) {
        MonthlyAmount(amount, onAmountChange, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Отображение названия плана.
     *
     * @param displayName Название плана, отображается без изменений.
     * @param composer Состояние композиции Compose.
     * @param changed Битовая маска изменений параметров.
     */
    public static final void DisplayName(String displayName, r composer, int changed) {
        // Later calls use the returned group. Its key -1181332403 also goes to t.m.
        androidx.compose.runtime.r group = composer.h(-1181332403);
        int dirty;
        // displayName's slot uses bits 2 and 4. An empty slot is filled from group.W; otherwise
        // changed is kept as is.
        if ((changed & 6) == 0) {
            dirty = changed | (group.W(displayName) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // 3 = 1 + 2, so the first argument is false only when the low bits are exactly 2. For
        // example, changed = 0 with group.W false gives dirty = 2, and group.N() runs instead of
        // the text.
        if (group.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(-1181332403, dirty, -1, "com.renmero.mobile.android.feature.product.details.ui.components.DisplayName (ProductDetailsFinancingPlans.kt:82)");
            }
            // The text carries the tag product_details_financing_plans_display_name and the body
            // style. (dirty & 14) | 48 passes displayName's slot in the first position and a fixed
            // 48 in the second.
            sd.h(displayName, v6.a(androidx.compose.ui.r.M0, "product_details_financing_plans_display_name"), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(group, 6).getBodyStyle(), group, (dirty & 14) | 48, 0, 131068);
            if (t.j()) {
                t.l();
            }
        } else {
            group.N();
        }
        s4 scope = group.l();
        if (scope != null) {
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object nextComposer, Object force) {
                    // Re-invokes with the original changed, not with dirty.
                    return ProductDetailsFinancingPlansFile.updateDisplayName(displayName, changed, (androidx.compose.runtime.r) nextComposer, ((Integer) force).intValue());
                }
            });
        }
    }

    /**
     * Отображение ежемесячной суммы, отформатированной через onAmountChange.
     *
     * @param amount Ежемесячная сумма.
     * @param onAmountChange Функция форматирования суммы.
     * @param composer Состояние композиции Compose.
     * @param changed Битовая маска изменений параметров.
     * @param defaults Битовая маска параметров по умолчанию.
     */
    public static final void MonthlyAmount(Money amount, Function1 onAmountChange, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r group = composer.h(-295473877);
        // amount is checked with group.G, where DisplayName uses group.W. Its slot again uses bits
        // 2 and 4.
        if ((changed & 6) == 0) {
            dirty = (group.G(amount) ? 4 : 2) | changed;
        }
        int formatterDefault = defaults & 2;
        if (formatterDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= group.G(onAmountChange) ? 32 : 16;
        }
        // 19 = 1 + 2 + 16 and 18 = 2 + 16, so the test is false only when bit 1 is clear and both
        // slots hold their lower value.
        if (group.r((dirty & 19) != 18, dirty & 1)) {
            if (formatterDefault != 0) {
                // The value from group.E() is reused unless it equals r.a_5.a(). Only then is the
                // lambda built and passed to group.v.
                Object remembered = group.E();
                if (remembered == r.a_5.a()) {
                    remembered = (Function1) new Function1() {
                        @Override
                        public final Object invoke(Object value) {
                            return ProductDetailsFinancingPlansFile.getDefaultMonthlyRate((Money) value);
                        }
                    };
                    group.v(remembered);
                }
                onAmountChange = (Function1) remembered;
            }
            if (t.j()) {
                t.m(-295473877, dirty, -1, "com.renmero.mobile.android.feature.product.details.ui.components.MonthlyAmount (ProductDetailsFinancingPlans.kt:70)");
            }
            // The formatter runs on every pass that reaches here, and its result is the only
            // format argument of ResourceIds.monthlyAmountLabel. The text is tagged
            // product_details_financing_plans_monthly_amount, uses the heading style and gets
            // fixed flags 48.
            sd.h(h.d(ResourceIds.monthlyAmountLabel, new Object[]{onAmountChange.invoke(amount)}, group, 0), v6.a(androidx.compose.ui.r.M0, "product_details_financing_plans_monthly_amount"), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(group, 6).getHeadingStyle(), group, 48, 0, 131068);
            if (t.j()) {
                t.l();
            }
        } else {
            group.N();
        }
        s4 scope = group.l();
        if (scope != null) {
            // Captures the resolved formatter, so a default chosen above is passed on while
            // defaults still carries bit 2.
            final Function1 function1 = onAmountChange;
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object nextComposer, Object force) {
                    return ProductDetailsFinancingPlansFile.updateMonthlyAmount(amount, function1, changed, defaults, (androidx.compose.runtime.r) nextComposer, ((Integer) force).intValue());
                }
            });
        }
    }

    /**
     * Returns "£0.5" whatever amount is given.
     */
    public static final String getDefaultMonthlyRate(Money it) {
        return "£0.5";
    }

    /**
     * Планы финансирования на экране данных о товаре.
     *
     * @param plans Планы финансирования; отображается первый рассчитанный план, если он есть.
     * @param onAmountChange Функция форматирования суммы.
     * @param onClick Колбек нажатия на кнопку.
     * @param composer Состояние композиции Compose.
     * @param changed Битовая маска изменений параметров.
     * @param defaults Битовая маска параметров по умолчанию.
     */
    public static final void ProductDetailsFinancingPlans(FinancingPlans plans, Function1 onAmountChange, Function0 onClick, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r group = composer.h(-1059640249);
        // Bit 8 of changed picks whether plans is checked with group.W or with group.G. Either
        // result sets 4 or 2.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? group.W(plans) : group.G(plans)) ? 4 : 2) | changed;
        }
        int formatterDefault = defaults & 2;
        if (formatterDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= group.G(onAmountChange) ? 32 : 16;
        }
        // Bit 4 of defaults marks an omitted onClick, which gives its slot 384 = 128 + 256.
        int clickDefault = defaults & 4;
        if (clickDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= group.G(onClick) ? 256 : 128;
        }
        // 147 = 1 + 2 + 16 + 128 against 146 = 2 + 16 + 128, so the test is false only when bit 1
        // is clear and the three slots hold 2, 16 and 128.
        if (group.r((dirty & 147) != 146, dirty & 1)) {
            // An omitted formatter becomes a stored lambda over getEmptyFinanceLabel, so the
            // monthly label then receives an empty string as its argument.
            if (formatterDefault != 0) {
                Object remembered = group.E();
                if (remembered == r.a_5.a()) {
                    remembered = (Function1) new Function1() {
                        @Override
                        public final Object invoke(Object value) {
                            return ProductDetailsFinancingPlansFile.getEmptyFinanceLabel((Money) value);
                        }
                    };
                    group.v(remembered);
                }
                onAmountChange = (Function1) remembered;
            }
            // An omitted onClick becomes a stored lambda over noOpAction. It is reused while
            // group.E() differs from r.a_5.a().
            if (clickDefault != 0) {
                Object remembered = group.E();
                if (remembered == r.a_5.a()) {
                    remembered = (Function0) new Function0() {
                        @Override
                        public final Object invoke() {
                            return ProductDetailsFinancingPlansFile.noOpAction();
                        }
                    };
                    group.v(remembered);
                }
                onClick = (Function0) remembered;
            }
            if (t.j()) {
                t.m(-1059640249, dirty, -1, "com.renmero.mobile.android.feature.product.details.ui.components.ProductDetailsFinancingPlans (ProductDetailsFinancingPlans.kt:33)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            // The column is tagged product_details_financing_plans. Its policy, locals, key hash
            // and materialized modifier are all read before the group.J() call.
            androidx.compose.ui.r columnModifier = v6.a(a4.h(modifierCompanion, 0.0f, 1, null), "product_details_financing_plans");
            k arrangement = k.a;
            k.n vertical = arrangement.k();
            c.a alignment = c.a_5;
            z0 columnPolicy = g0.a(vertical, alignment.k(), group, 0);
            int columnKeyHash = Long.hashCode(m.b(group, 0));
            f0 columnLocals = group.t();
            androidx.compose.ui.r columnMaterialized = androidx.compose.ui.m.h(group, columnModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 columnFactory = node.k();

            // m.d() is called when group.k() returns null, before any node work.
            if (group.k() == null) {
                m.d();
            }
            group.J();
            // group.f() chooses between group.M with the node factory and group.u(). The five b6
            // writes that follow set the policy, the locals, the key hash, the node.j() entry and
            // the modifier, in the same order as for the row.
            if (group.f()) {
                group.M(columnFactory);
            } else {
                group.u();
            }
            r columnUpdater = b6.c(group);
            b6.g(columnUpdater, columnPolicy, node.m());
            b6.g(columnUpdater, columnLocals, node.o());
            b6.g(columnUpdater, columnKeyHash, node.l());
            b6.f(columnUpdater, node.j());
            b6.g(columnUpdater, columnMaterialized, node.n());
            k0 columnScope = k0.a_5;
            // Only the first calculated plan is shown. An empty list gives null, which skips both
            // the amount and the name.
            FinancingOption.CalculatedFinancingOption caluateOption = CollectionsKt.firstOrNull(plans.getCalculatedFinancingPlans());
            if (caluateOption == null) {
                // The two branches use distinct keys, -1956453174 and -1956453173, and each ends
                // with group.R().
                group.X(-1956453174);
                group.R();
            } else {
                group.X(-1956453173);
                d4.a(a4.i(modifierCompanion, SaltTheme.INSTANCE.getSpacing(group, 6).getSpacingUnit()), group, 0);
                // dirty & 112 passes the formatter slot unshifted, because it sits at 16 and 32 in
                // both methods. defaults is 0, so MonthlyAmount never falls back to
                // getDefaultMonthlyRate from here.
                MonthlyAmount(caluateOption.getMonthlyAmount(), onAmountChange, group, dirty & 112, 0);
                d4.a(a4.i(modifierCompanion, SaltTheme.INSTANCE.getSpacing(group, 6).getSpacingUnit()), group, 0);
                // DisplayName gets changed = 0, so its own group.W check fills its slot.
                DisplayName(caluateOption.getDisplayName(), group, 0);
                group.R();
            }
            // Double spacing separates the plan text from the button row, or the column top when
            // no plan exists.
            d4.a(a4.i(modifierCompanion, SaltTheme.INSTANCE.getSpacing(group, 6).getSpacingDouble()), group, 0);
            z0 rowPolicy = t3.b(arrangement.j(), alignment.l(), group, 0);
            int rowKeyHash = Long.hashCode(m.b(group, 0));
            f0 rowLocals = group.t();
            androidx.compose.ui.r rowMaterialized = androidx.compose.ui.m.h(group, modifierCompanion);
            Function0 rowFactory = node.k();

            if (group.k() == null) {
                m.d();
            }
            group.J();
            if (group.f()) {
                group.M(rowFactory);
            } else {
                group.u();
            }
            r rowUpdater = b6.c(group);
            b6.g(rowUpdater, rowPolicy, node.m());
            b6.g(rowUpdater, rowLocals, node.o());
            b6.g(rowUpdater, rowKeyHash, node.l());
            b6.f(rowUpdater, node.j());
            b6.g(rowUpdater, rowMaterialized, node.n());
            androidx.compose.foundation.layout.w3 rowScope = x3.a_5;
            // (dirty >> 3) & 112 moves onClick's slot from 128/256 to 16/32, the button's second
            // argument; for example, 256 >> 3 = 32. The value 6 fills the first slot, which holds
            // the constant style.
            SaltButtonKt.SaltButton(ButtonStyle2.Secondary, onClick, null, h.c(ResourceIds.financingPlansButton, group, 0), null, null, null, false, false, null, null, group, ((dirty >> 3) & 112) | 6, 0, 2036);
            // Double spacing between the button and the image.
            d4.a(a4.v(modifierCompanion, SaltTheme.INSTANCE.getSpacing(group, 6).getSpacingDouble()), group, 0);
            // The image is placed through rowScope.d with alignment.i(). Its painter comes from
            // DrawableIds.financingPlansImage, and null is the second argument of s1.c.
            androidx.compose.ui.r imageModifier = rowScope.d(modifierCompanion, alignment.i());
            androidx.compose.ui.graphics.painter.d painter = androidx.compose.ui.res.d.c(DrawableIds.financingPlansImage, group, 0);
            s1.c(painter, null, imageModifier, null, null, 0.0f, null, group, androidx.compose.ui.graphics.painter.d.g_3 | 48, 120);
            // Two group.x() calls follow, one for each group.J() call of the row and of the
            // column.
            group.x();
            group.x();
            if (t.j()) {
                t.l();
            }
        } else {
            group.N();
        }
        s4 scope = group.l();
        if (scope != null) {
            // Captures the resolved formatter and click lambdas together with the original changed
            // and defaults.
            final Function1 function1 = onAmountChange;
            final Function0 function0 = onClick;
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object nextComposer, Object force) {
                    return ProductDetailsFinancingPlansFile.updateProductDetailsFinancingPlans(plans, function1, function0, changed, defaults, (androidx.compose.runtime.r) nextComposer, ((Integer) force).intValue());
                }
            });
        }
    }

    /**
     * Default formatter of the whole block: returns an empty string for any amount.
     */
    public static final String getEmptyFinanceLabel(Money it) {
        return "";
    }

    /**
     * Default onClick: does nothing.
     */
    public static final Unit noOpAction() {
        return Unit.INSTANCE;
    }
}

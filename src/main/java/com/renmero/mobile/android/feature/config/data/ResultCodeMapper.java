/*
 * Maps a result and an index to an int code: null gives -1, a Success at index 0 gives 0, a
 * Failure at index 0 or 1 gives 1, and everything else gives -2.
 */
package com.renmero.mobile.android.feature.config.data;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResultCodeMapper {
   public static int toResultCode(Object result, int index) {
      IndexChecks.checkIndex(index, 3);
      int code;
      if (result == null) {
         code = -1;
      } else {
         // Any index other than 0 or 1 returns -2 here without testing the result type, and index
         // 1 skips the Success test.
         if (index != 0) {
            if (index != 1) {
               code = -2;
               return code;
            }
         } else if (result instanceof Result.Success) {
            code = 0;
            return code;
         }

         if (result instanceof Result.Failure) {
            code = 1;
         } else {
            code = -2;
         }
      }

      return code;
   }
}

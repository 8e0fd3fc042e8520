/*
 * Maps a progress-bar state object and a bar position to an int code: -1 for a null state, 0 or 1
 * for a matching ProgressState subtype, and -2 for everything else.
 */
package com.renmero.mobile.android.feature.basket.ui.viewmodel;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.basket.ui.compose.components.ProgressState;

public abstract class BarStateMatcher {
   public static int matchState(Object $this$matchState, int bar) {
      IndexChecks.checkIndex(bar, 3);
		if ($this$matchState == null) {
			return -1;
		}

      switch(bar) {
		  case 0:
			  if ($this$matchState instanceof ProgressState.Reached) {
				  return 0;
			  } else {
				  if ($this$matchState instanceof ProgressState.NotReached) {
					  return 1;
				  }

				return -2;
			  }
		   // Bar 1 accepts only NotReached, so a Reached state there yields -2, as does any bar
		   // other than 0 or 1.
		   case 1:
            if ($this$matchState instanceof ProgressState.NotReached) {
               return 1;
            }

            return -2;
		default:
			 return -2;
	  }
   }
}

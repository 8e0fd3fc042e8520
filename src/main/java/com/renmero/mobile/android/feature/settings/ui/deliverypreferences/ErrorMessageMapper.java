/*
 * Maps a Throwable to an error icon, title and message, using ModelException to choose the
 * connection-error resources and the generic ones for any other type. Strings are resolved through
 * the application Context, and a fallback message is available whatever the error is.
 */
package com.renmero.mobile.android.feature.settings.ui.deliverypreferences;

import dagger.hilt.android.qualifiers.ApplicationContext;
import javax.inject.Inject;
import android.content.Context;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.ModelException;

public final class ErrorMessageMapper {

   /**
    * Eight; the preview renderings shift it left by 3 to get 64.
    */
   public static final int $stable = 8;
   public final Context context;

   @Inject
   public ErrorMessageMapper(@ApplicationContext Context context) {
      super();
      context.getClass();
      this.context = context;
   }

   public final String getFallbackMessage() {
      // Does not depend on any error.
      String message = this.context.getString(ResourceIds.fallbackMessage);
      // getClass() throws NullPointerException if getString gave null.
      message.getClass();
      return message;
   }

   public final int getIconRes(Throwable error) {
      error.getClass();
      // ModelException and any subclass of it get the connection icon; every other Throwable gets
      // the generic one.
      return error instanceof ModelException ? DrawableIds.connectionErrorIcon : DrawableIds.genericErrorIcon;
   }

   public final String getTitle(Throwable error) {
      error.getClass();
      String title;
      if (error instanceof ModelException) {
         title = this.context.getString(ResourceIds.connectionErrorTitle);
      } else {
         title = this.context.getString(ResourceIds.genericErrorTitle);
      }

      title.getClass();
      return title;
   }

   public final String getMessageText(Throwable error) {
      error.getClass();
      // Goes through getMessageResId, so the text and the resource id agree for the same error.
      String message = this.context.getString(this.getMessageResId(error));
      message.getClass();
      return message;
   }

   public final int getMessageResId(Throwable error) {
      error.getClass();
      int messageResId;
      if (error instanceof ModelException) {
         messageResId = ResourceIds.connectionErrorMessage;
      } else {
         messageResId = ResourceIds.genericErrorMessage;
      }

      return messageResId;
   }
}

/*
 * Builds a WebView through a caller-supplied factory on top of a MutableContextWrapper seeded with
 * the given context. The WebView's base context can then be pointed at another context with
 * setContext and back to the original with resetContext, without recreating the view. close
 * destroys the WebView.
 */
package com.renmero.mobile.android.feature.pharmacyform.ui;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.webkit.WebView;

import java.io.Closeable;

import kotlin.jvm.functions.Function1;

public final class ContextSwappableWebView implements Closeable {
   public final Context appContext;
   public final MutableContextWrapper contextWrapper;
   public final WebView webView;

   public ContextSwappableWebView(Context appContext, Function1 factory) {
      this.appContext = appContext;
      this.contextWrapper = new MutableContextWrapper(appContext);
      // The factory receives the wrapper rather than the raw context, which is what lets
      // setContext retarget the view later; the cast fails here if the factory returns something
      // other than a WebView.
      this.webView = (WebView) factory.invoke(this.contextWrapper);
   }

   public final WebView getWebView() {
      return this.webView;
   }

   public final void setContext(Context context) {
      this.contextWrapper.setBaseContext(context);
   }

   public final void resetContext() {
      this.contextWrapper.setBaseContext(this.appContext);
   }

   @Override
   public void close() {
      this.webView.destroy();
   }
}

package cx.ujet.android.markdown.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

import cx.ujet.android.markdown.tags.ListTagHandler;

import org.jetbrains.annotations.NotNull;

/**
 * A text view that shows markdown converted to HTML, with the lists drawn by ListTagHandler.
 */
public class MarkdownTextView extends AppCompatTextView {
   public MarkdownTextView(Context context) {
      super(context);
   }

   public MarkdownTextView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public MarkdownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   /**
    * Shows html, the converted form of markdown; centered centers the list bullets.
    */
   public final void setMarkdown(@NotNull String html, @NotNull String markdown, boolean centered) {
      setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY, null, new ListTagHandler(centered)));
   }
}

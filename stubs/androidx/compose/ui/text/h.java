/*
 * Compose bridge: androidx.compose.ui.text.h is the renamed AnnotatedString (a final class, so h holds
 * a real one: real() unwraps, h.of wraps). Constructors as compiled: (text, annotations, mask, marker)
 * and (text, spanStyles, paragraphStyles, mask, marker). h.d is the renamed AnnotatedString.Range
 * (item, start, end; g = getItem). h members: i = getStringAnnotations(start, end) (as h.d ranges),
 * k = getText. h.b is the renamed Builder: constructor (capacity, mask, marker), c = addStringAnnotation,
 * d = addStyle(ParagraphStyle, start, end), e = addStyle(SpanStyle, start, end), i = append(AnnotatedString), k = append(String), o = pop(),
 * p = pop(index), q = pushLink, r = pushStringAnnotation, s = pushStyle(SpanStyle), t = pushUrlAnnotation
 * or pushTtsAnnotation (by the argument's real type), u = toAnnotatedString; append keeps its name.
 * Not the project's own code.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.Bridged;
import androidx.compose.runtime.f0;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class h implements Bridged, CharSequence {
    private final AnnotatedString s;

    private h(AnnotatedString s) { this.s = s; }

    public h(String text, List annotations, int mask, Object marker) {
        this(new AnnotatedString(text, ranges((mask & 2) != 0 ? null : annotations)));
    }

    public h(String text, List spanStyles, List paragraphStyles, int mask, Object marker) {
        this(new AnnotatedString(text, ranges((mask & 2) != 0 ? null : spanStyles),
                ranges((mask & 4) != 0 ? null : paragraphStyles)));
    }

    public static h of(AnnotatedString s) { return s == null ? null : new h(s); }

    private static List ranges(List list) {
        if (list == null) return Collections.emptyList();
        List out = new ArrayList(list.size());
        for (Object x : list) out.add(f0.unwrap(x));
        return out;
    }

    /** getStringAnnotations(start, end) */
    public List i(int start, int end) {
        List out = new ArrayList();
        for (Object x : s.getStringAnnotations(start, end)) out.add(new d((AnnotatedString.Range) x));
        return out;
    }

    /** getText */
    public String k() { return s.getText(); }

    @Override public Object real() { return s; }
    @Override public int length() { return s.length(); }
    @Override public char charAt(int index) { return s.charAt(index); }
    @Override public CharSequence subSequence(int start, int end) { return of(s.subSequence(start, end)); }
    @Override public String toString() { return s.toString(); }
    @Override public boolean equals(Object o) { return o == this || (o instanceof h && ((h) o).s.equals(s)); }
    @Override public int hashCode() { return s.hashCode(); }

    /** The renamed AnnotatedString.Range. */
    public static final class d implements Bridged {
        private final AnnotatedString.Range range;

        public d(Object item, int start, int end) {
            range = new AnnotatedString.Range(f0.unwrap(item), start, end);
        }

        private d(AnnotatedString.Range range) { this.range = range; }

        /** getItem */
        public Object g() { return range.getItem(); }

        @Override public Object real() { return range; }
    }

    /** The renamed AnnotatedString.Builder. */
    public static final class b implements Bridged, Appendable {
        private final AnnotatedString.Builder d;

        @Override public Object real() { return d; }

        public b(int capacity, int mask, Object marker) {
            d = new AnnotatedString.Builder((mask & 1) != 0 ? 16 : capacity);
        }

        /** addStringAnnotation */
        /** addLink(LinkAnnotation.Url, start, end) */
        public void b(Object url, int start, int end) { d.addLink((LinkAnnotation.Url) f0.unwrap(url), start, end); }

        public void c(String tag, String annotation, int start, int end) { d.addStringAnnotation(tag, annotation, start, end); }
        /** addStyle(ParagraphStyle) */
        public void d(Object style, int start, int end) { d.addStyle((ParagraphStyle) f0.unwrap(style), start, end); }
        /** addStyle(SpanStyle) */
        public void e(Object style, int start, int end) { d.addStyle((SpanStyle) f0.unwrap(style), start, end); }
        /** append(AnnotatedString) */
        public void i(Object text) { d.append((AnnotatedString) f0.unwrap(text)); }
        /** append(CharSequence) */
        public b append(CharSequence text) { d.append(text instanceof h ? ((h) text).s : text); return this; }
        /** append(CharSequence, start, end) */
        public b append(CharSequence text, int start, int end) { d.append(text, start, end); return this; }
        /** append(Char) */
        public b append(char c) { d.append(c); return this; }
        /** pushStringAnnotation */
        public int r(String tag, String annotation) { return d.pushStringAnnotation(tag, annotation); }
        /** append(String) */
        public void k(String text) { d.append(text); }
        /** pop() */
        public void o() { d.pop(); }
        /** pop(index) */
        public void p(int index) { d.pop(index); }
        /** pushLink */
        public int q(Object link) { return d.pushLink((LinkAnnotation) f0.unwrap(link)); }
        /** pushStyle(SpanStyle) */
        public int s(Object style) { return d.pushStyle((SpanStyle) f0.unwrap(style)); }
        /** pushUrlAnnotation / pushTtsAnnotation */
        @SuppressWarnings("deprecation")
        public int t(Object annotation) {
            Object a = f0.unwrap(annotation);
            return a instanceof UrlAnnotation ? d.pushUrlAnnotation((UrlAnnotation) a) : d.pushTtsAnnotation((TtsAnnotation) a);
        }
        /** toAnnotatedString */
        public h u() { return of(d.toAnnotatedString()); }
    }
}

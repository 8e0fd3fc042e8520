package co.lorbemex.android.common.util;

/**
 * A function of one argument, run once its input (a language code, for example) is known.
 */
public interface Functor<T, R> {
    R apply(T input);
}

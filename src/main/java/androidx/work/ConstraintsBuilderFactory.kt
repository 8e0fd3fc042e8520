package androidx.work

/**
 * The app's injectable source of WorkManager constraint builders (provided by AppModule); each call
 * gives a new [Constraints.Builder].
 */
class ConstraintsBuilderFactory {
    operator fun invoke(): Constraints.Builder = Constraints.Builder()
}

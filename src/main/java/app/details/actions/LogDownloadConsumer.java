/*
 * Shared singleton consumer that casts its value to String and builds a labelled array from it;
 * its only other work is a non-null check.
 */
package app.details.actions;

public final class LogDownloadConsumer<T> implements io.reactivex.functions.Consumer<Object> {
    public static final LogDownloadConsumer INSTANCE = new LogDownloadConsumer<>();

    @Override
    public void accept(Object obj) {
        log(obj);
    }

    public void log(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(new Object[]{"logDownloadWallpaper", (String) obj}, "objects");
    }
}

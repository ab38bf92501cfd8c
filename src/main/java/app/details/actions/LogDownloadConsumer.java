package app.details.actions;

/**
 * Receives the downloaded wallpaper's name. A value that is not a String fails the cast.
 */
public final class LogDownloadConsumer<T> implements w.a.x.c {
    public static final LogDownloadConsumer INSTANCE = new LogDownloadConsumer<>();

    @Override
    public void f(Object obj) {
        n.y.c.j.e(new Object[]{"logDownloadWallpaper", (String) obj}, "objects");
    }
}

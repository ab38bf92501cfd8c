package app.di;

/** The component's module of the database and settings; the component builds both itself. */
public final class DataModule {
}

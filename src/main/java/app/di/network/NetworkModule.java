package app.di.network;

/** The component's module of the HTTP client and API; the component builds both itself. */
public final class NetworkModule {
}

/*
 * Wires the app's object graph with Dagger and Hilt. A root component lazily builds one shared
 * Room database, one settings store and one HTTP-backed WallpaperService, plus a factory for each
 * worker. Nested builders and components cover services, the retained activity scope, activities
 * and fragments. Shared objects live in volatile fields that start as a MemoizedSentinel and are
 * replaced once under double-checked locking, so later reads return the same instance without
 * locking. The worker map and the ViewModel map hold Provider objects whose get() switches on an
 * integer id, so nothing is built until it is requested. Child components reach the root through
 * AppComponent.this and so share its singletons.
 */
package app.databinding;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import app.di.DataModule;
import app.di.api.RequestInterceptor;
import app.di.api.WallpaperService;
import app.di.network.NetworkModule;
import app.di.network.data.dao.CachedResponseDao;
import app.prefs.SettingsPreferences;
import app.prefs.SettingsStore;
import worker.ClearDataWorkerFactory;
import worker.DownloadNotificationDataWorkerFactory;
import worker.LastTimeChangedWallpaperWorkerFactory;
import worker.LoggerWorkerFactory;
import worker.NotificationHashTagsWorkerFactory;
import worker.NotificationOnlineWorkerFactory;
import worker.NotificationWorkerFactory;
import worker.PeriodicWallpaperChangeWorkerFactory;
import suggestion.AppSuggestionFragment;
import suggestion.AppSuggestionViewModelFactory;
import app.collection.CollectionFragment;
import app.collection.CollectionViewModelFactory;
import app.details.actions.DetailFragment;
import app.details.actions.DetailViewModelFactory;
import app.dialog.ConfirmDialog;
import app.ui.dialog.InfoDialog;
import app.ui.editor.EditorFragment;
import app.ui.editor.EditorViewModelFactory;
import app.list.rx.ListWallpaperFragment;
import app.list.rx.ListWallpaperViewModelFactory;
import app.storage.MainViewModelFactory;
import app.ads.nativead.MainFragmentViewModelFactory;
import app.personalization.PersonalizationFragment;
import app.playlist.factory.PlaylistViewModelFactory;
import app.ui.request.RequestFragment;
import app.ui.request.RequestViewModelFactory;
import app.search.SearchFragment;
import app.search.SearchViewModelFactory;
import app.ui.settings.SettingsFragment;
import app.splash.SplashViewModelFactory;

import retrofit2.Retrofit;

import com.ixbevia.video.wallpapers.App;
import com.ixbevia.video.wallpapers.di.storage.database.AppDatabase;
import com.ixbevia.video.wallpapers.services.wallpaper.LiveWallpaper;
import com.ixbevia.video.wallpapers.ui.main.MainActivity;
import com.ixbevia.video.wallpapers.ui.splash.SplashActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;

import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.hilt.lifecycle.HiltViewModelFactory;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.room.Room;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import okhttp3.internal.Util;
import okhttp3.logging.HttpLoggingInterceptor;
import app.util.ViewUtils;

import okhttp3.OkHttpClient;

/**
 * Root component. Every nested component is an inner class, so each one reads and fills the
 * singletons held here rather than keeping its own copies.
 */
public final class AppComponent extends BaseComponent {
    /**
     * Each provider field is null until a getter or injectApp first creates and stores it. They
     * are filled without locking, so two threads can each create one. That is harmless because a
     * SwitchingProvider holds nothing but its id.
     */
    public volatile Provider<AppDatabase> provideDatabaseProvider;
    /**
     * The worker factory providers use these SwitchingProvider ids: clear data 0, download 2, last
     * time changed 5, logger 6, hash tags 7, online 8, notification 9, periodic change 10.
     */
    public volatile Provider<ClearDataWorkerFactory> clearDataWorkerFactoryProvider;
    public volatile Provider<SettingsStore> provideConfigProvider;
    public volatile Provider<WallpaperService> provideWallpaperServiceProvider;
    public volatile Provider<DownloadNotificationDataWorkerFactory> downloadNotificationDataWorkerFactoryProvider;
    public volatile Provider<LastTimeChangedWallpaperWorkerFactory> lastTimeChangedWallpaperWorkerFactoryProvider;
    public volatile Provider<LoggerWorkerFactory> loggerWorkerFactoryProvider;
    public volatile Provider<NotificationHashTagsWorkerFactory> notificationHashTagsWorkerFactoryProvider;
    public volatile Provider<NotificationOnlineWorkerFactory> notificationOnlineWorkerFactoryProvider;
    public volatile Provider<NotificationWorkerFactory> notificationWorkerFactoryProvider;
    public volatile Provider<PeriodicWallpaperChangeWorkerFactory> periodicWallpaperChangeWorkerFactoryProvider;

    // Singletons hold a sentinel until created under double-checked locking.
    public volatile Object databaseName = new MemoizedSentinel();
    /**
     * Each field gets its own MemoizedSentinel instance, and that instance also serves as the
     * lock, so creating one singleton never blocks creation of another. This field holds the Room
     * database once provideDatabase has built it.
     */
    public volatile Object appDatabase = new MemoizedSentinel();
    public volatile Object configName = new MemoizedSentinel();
    public volatile Object settingsStore = new MemoizedSentinel();
    /**
     * Caches the CachedResponseDao taken from the database; provideOkHttpClient hands it to
     * RequestInterceptor.
     */
    public volatile Object videoDao = new MemoizedSentinel();
    /**
     * Caches the Retrofit instance. It is only created while the wallpaperService lock is held, in
     * SwitchingProvider id 4.
     */
    public volatile Object retrofit = new MemoizedSentinel();
    /**
     * Caches the WallpaperService created from retrofit; every provider with id 4 returns this one
     * object.
     */
    public volatile Object wallpaperService = new MemoizedSentinel();

    /**
     * applicationContextModule supplies the Context used for the database, the preferences and the
     * Application behind the ViewModel factories.
     */
    public final ApplicationContextModule applicationContextModule;
    public final DataModule dataModule;
    public final NetworkModule networkModule;

    /**
     * Only stores the modules. No database, store or client is created until a provider method,
     * getter or injection asks for it.
     */
    public AppComponent(ApplicationContextModule applicationContextModule, DataModule dataModule, NetworkModule networkModule) {
        this.applicationContextModule = applicationContextModule;
        this.dataModule = dataModule;
        this.networkModule = networkModule;
    }

    @Override
    public void injectApp(App app) {
        // Builds the map from worker class name to factory provider, then stores a
        // HiltWorkerFactory and the shared settings store on the App. A capacity of 8 matches the
        // eight entries put below.
        MapBuilder builder = MapBuilder.newMapBuilder(8);
        Provider clearDataProvider = clearDataWorkerFactoryProvider;
        if (clearDataProvider == null) {
            clearDataProvider = new SwitchingProvider<>(0);
            clearDataWorkerFactoryProvider = clearDataProvider;
        }
        // Keys are worker class names. HiltWorkerFactory looks up the class name WorkManager gives
        // it and calls get() on the matching provider, so a worker factory is only built when that
        // worker is created.
        builder.put("com.ixbevia.video.wallpapers.services.worker.ClearDataWorker", clearDataProvider);
        Provider downloadProvider = this.downloadNotificationDataWorkerFactoryProvider;
        if (downloadProvider == null) {
            downloadProvider = new SwitchingProvider<>(2);
            this.downloadNotificationDataWorkerFactoryProvider = downloadProvider;
        }
        builder.put("com.ixbevia.video.wallpapers.services.worker.DownloadNotificationDataWorker", downloadProvider);
        Provider lastTimeChangedProvider = this.lastTimeChangedWallpaperWorkerFactoryProvider;
        if (lastTimeChangedProvider == null) {
            lastTimeChangedProvider = new SwitchingProvider<>(5);
            this.lastTimeChangedWallpaperWorkerFactoryProvider = lastTimeChangedProvider;
        }
        builder.put("com.ixbevia.video.wallpapers.services.worker.LastTimeChangedWallpaperWorker", lastTimeChangedProvider);
        Provider loggerProvider = this.loggerWorkerFactoryProvider;
        if (loggerProvider == null) {
            loggerProvider = new SwitchingProvider<>(6);
            this.loggerWorkerFactoryProvider = loggerProvider;
        }
        builder.put("com.ixbevia.video.wallpapers.services.worker.LoggerWorker", loggerProvider);
        Provider hashTagsProvider = this.notificationHashTagsWorkerFactoryProvider;
        if (hashTagsProvider == null) {
            hashTagsProvider = new SwitchingProvider<>(7);
            this.notificationHashTagsWorkerFactoryProvider = hashTagsProvider;
        }
        builder.put("com.ixbevia.video.wallpapers.services.worker.NotificationHashTagsWorker", hashTagsProvider);
        Provider onlineProvider = this.notificationOnlineWorkerFactoryProvider;
        if (onlineProvider == null) {
            onlineProvider = new SwitchingProvider<>(8);
            this.notificationOnlineWorkerFactoryProvider = onlineProvider;
        }
        builder.put("com.ixbevia.video.wallpapers.services.worker.NotificationOnlineWorker", onlineProvider);
        Provider notificationProvider = this.notificationWorkerFactoryProvider;
        if (notificationProvider == null) {
            notificationProvider = new SwitchingProvider<>(9);
            this.notificationWorkerFactoryProvider = notificationProvider;
        }
        builder.put("com.ixbevia.video.wallpapers.services.worker.NotificationWorker", notificationProvider);
        Provider periodicProvider = this.periodicWallpaperChangeWorkerFactoryProvider;
        if (periodicProvider == null) {
            periodicProvider = new SwitchingProvider<>(10);
            this.periodicWallpaperChangeWorkerFactoryProvider = periodicProvider;
        }
        builder.put("com.ixbevia.video.wallpapers.services.worker.PeriodicWallpaperChangeWorker", periodicProvider);
        Map map = builder.build();
        // The map holds providers, not factories, so constructing HiltWorkerFactory here builds no
        // worker factory yet.
        HiltWorkerFactory workerFactory = new HiltWorkerFactory(map);
        // Throws NullPointerException with this message if the value were null; a freshly
        // constructed object is never null, so this check passes here.
        Preconditions.checkNotNull(workerFactory, "Cannot return null from a non-@Nullable @Provides method");
        app.workerFactory = workerFactory;
        // This is the same cached instance that LiveWallpaper and the fragments receive, so they
        // all share one settings store.
        app.settingsStore = provideConfig();
    }

    /**
     * Double-checked locking. The unlocked volatile read returns at once after the first build.
     * The second read inside the lock stops a thread that waited on the lock from building a
     * second database.
     */
    public final AppDatabase provideDatabase() {
        Object database = this.appDatabase;
        if (database instanceof MemoizedSentinel) {
            // Locks on the sentinel object itself. Once the field is replaced, later callers see a
            // non-sentinel value and never enter this block.
            synchronized (database) {
                Object current = this.appDatabase;
                if (current instanceof MemoizedSentinel) {
                    // The Context comes from the module. A null value would make the check below
                    // throw NullPointerException before Room is touched.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
                    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
                    // Takes the databaseName lock while the appDatabase lock is held. Keep this
                    // nesting order to avoid deadlocks.
                    String name = provideDatabaseName();
                    // Room.databaseBuilder(...).build() returns the database object; Room opens
                    // the underlying file on first access, not here.
                    current = Room.databaseBuilder(context, AppDatabase.class, name).build();
                    Preconditions.checkNotNull(current, "Cannot return null from a non-@Nullable @Provides method");
                    // Throws IllegalStateException if a recursive call filled the field with a
                    // different object during the build above. While the field still holds the
                    // sentinel, the check passes.
                    DoubleCheck.reentrantCheck(this.appDatabase, current);
                    this.appDatabase = current;
                }
                // Whether this thread built the database or found it already built, it returns the
                // stored instance.
                database = current;
            }
        }
        return (AppDatabase) database;
    }

    /**
     * Memoizes a constant database name with the same sentinel and locking pattern. After the
     * first call the field holds the String and the lock is skipped.
     */
    public final String provideDatabaseName() {
        Object name = databaseName;
        if (name instanceof MemoizedSentinel) {
            synchronized (name) {
                Object current = databaseName;
                if (current instanceof MemoizedSentinel) {
                    // Assigning current keeps the value returned on this first call identical to
                    // the one stored in the field.
                    current = "my_database.db";
                    Preconditions.checkNotNull("my_database.db", "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(databaseName, "my_database.db");
                    databaseName = "my_database.db";
                }
                name = current;
            }
        }
        return (String) name;
    }

    /**
     * Caches the first SettingsPreferences that provideConfigSettings builds.
     * provideConfigSettings makes a new object on every call, so only this method guarantees the
     * shared instance.
     */
    public final SettingsStore provideConfig() {
        Object store = settingsStore;
        if (store instanceof MemoizedSentinel) {
            synchronized (store) {
                Object current = settingsStore;
                if (current instanceof MemoizedSentinel) {
                    // provideConfigSettings runs inside this lock and only while the field holds
                    // the sentinel, so a single SettingsPreferences reaches the field.
                    SettingsPreferences preferences = provideConfigSettings();
                    Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(settingsStore, preferences);
                    settingsStore = preferences;
                    current = preferences;
                }
                store = current;
            }
        }
        // The cast requires SettingsPreferences to be a SettingsStore, because the field holds the
        // object built by provideConfigSettings.
        return (SettingsStore) store;
    }

    /**
     * Builds a new client on every call, with two application interceptors and 10-second read and
     * connect timeouts. Here it is called while creating the memoized Retrofit in
     * SwitchingProvider id 4, so one client ends up behind the shared WallpaperService.
     */
    public final OkHttpClient provideOkHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // With Level.NONE the logging interceptor passes requests and responses through without
        // logging anything.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        Preconditions.checkNotNull(loggingInterceptor, "Cannot return null from a non-@Nullable @Provides method");
        // provideConfig takes and releases its lock before the videoDao lock is taken, so those
        // two locks are never held together here.
        SettingsStore store = provideConfig();
        Object dao = videoDao;
        if (dao instanceof MemoizedSentinel) {
            // The videoDao lock is held while provideDatabase takes the appDatabase and
            // databaseName locks, in that order.
            synchronized (dao) {
                Object current = videoDao;
                if (current instanceof MemoizedSentinel) {
                    AppDatabase database = provideDatabase();
                    // cachedResponseDao() is called on the first pass only; the DAO is then cached
                    // in videoDao and reused by later clients.
                    current = database.cachedResponseDao();
                    Preconditions.checkNotNull(current, "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(videoDao, current);
                    videoDao = current;
                }
                dao = current;
            }
        }
        CachedResponseDao requestDao = (CachedResponseDao) dao;
        // The interceptor takes the store and DAO instances, not providers, so both must exist
        // before it is built; that is why they are resolved first.
        RequestInterceptor requestInterceptor = new RequestInterceptor(store, requestDao);
        Preconditions.checkNotNull(requestInterceptor, "Cannot return null from a non-@Nullable @Provides method");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp runs application interceptors in list order. The logging interceptor therefore
        // sees each request before RequestInterceptor and each response after it.
        builder.interceptors().add(loggingInterceptor);
        builder.interceptors().add(requestInterceptor);
        builder.followRedirects(true);
        // Util.checkDuration converts the value to milliseconds as an int and throws
        // IllegalArgumentException for negative or too-large values. For example, 10 seconds
        // becomes 10000, which is passed back with MILLISECONDS.
        builder.readTimeout(Util.checkDuration("timeout", 10L, TimeUnit.SECONDS), TimeUnit.MILLISECONDS);
        builder.connectTimeout(Util.checkDuration("timeout", 10L, TimeUnit.SECONDS), TimeUnit.MILLISECONDS);
        OkHttpClient client = builder.build();
        Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }

    /**
     * Builds a new SettingsPreferences on every call from the application context and the memoized
     * file name. Callers that need the shared instance go through provideConfig.
     */
    public final SettingsPreferences provideConfigSettings() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
        // The preferences name follows the same sentinel pattern as the other singletons, so the
        // constant is stored once and then read without locking.
        Object name = configName;
        if (name instanceof MemoizedSentinel) {
            synchronized (name) {
                Object current = configName;
                if (current instanceof MemoizedSentinel) {
                    current = "config";
                    Preconditions.checkNotNull("config", "Cannot return null from a non-@Nullable @Provides method");
                    DoubleCheck.reentrantCheck(configName, "config");
                    configName = "config";
                }
                name = current;
            }
        }
        String preferencesName = (String) name;
        return new SettingsPreferences(context, preferencesName);
    }

    /**
     * Returns a new builder on every call. The caller must pass a non-null Service to it before
     * build().
     */
    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder();
    }

    /**
     * Returns a new builder for the retained-activity component; it needs no inputs before
     * build().
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder();
    }

    /**
     * Lazily creates and caches the id 4 provider. The WallpaperService itself is memoized inside
     * SwitchingProvider, so any provider with id 4 yields the same service.
     */
    public final Provider<WallpaperService> getWallpaperServiceProvider() {
        Provider serviceProvider = this.provideWallpaperServiceProvider;
        if (serviceProvider == null) {
            serviceProvider = new SwitchingProvider<>(4);
            this.provideWallpaperServiceProvider = serviceProvider;
        }
        return serviceProvider;
    }

    /**
     * Provider for id 1. Its get() goes through provideDatabase, so it always returns the shared
     * database.
     */
    public final Provider<AppDatabase> getDatabaseProvider() {
        Provider databaseProvider = provideDatabaseProvider;
        if (databaseProvider == null) {
            databaseProvider = new SwitchingProvider<>(1);
            provideDatabaseProvider = databaseProvider;
        }
        return databaseProvider;
    }

    /**
     * Provider for id 3. Its get() returns the shared store from provideConfig.
     */
    public final Provider<SettingsStore> getConfigProvider() {
        Provider configProvider = this.provideConfigProvider;
        if (configProvider == null) {
            configProvider = new SwitchingProvider<>(3);
            this.provideConfigProvider = configProvider;
        }
        return configProvider;
    }

    /**
     * A single provider class covers every root binding, with get() switching on id. Ids 1, 3 and
     * 4 return shared singletons. Every other id builds a new worker factory on each get(). Those
     * factories receive providers, so constructing one does not force the database, store or
     * service into existence.
     */
    public final class SwitchingProvider<T> implements Provider<T> {
        public final int id;

        @Override
        public T get() {
            // Any id outside 0 to 10 reaches default and throws AssertionError instead of
            // returning null.
            switch (id) {
                case 0:
                    {
                        // For example, id 0 builds a ClearDataWorkerFactory holding the id 1
                        // provider, whose get() returns the one shared database.
                        Provider<AppDatabase> database = AppComponent.this.getDatabaseProvider();
                        return (T) new ClearDataWorkerFactory(database);
                    }
                case 1:
                    // Ids 1 and 3 delegate to the memoized methods, so these providers never build
                    // a second database or store.
                    return (T) AppComponent.this.provideDatabase();
                case 2:
                    {
                        AppComponent component = AppComponent.this;
                        Provider<SettingsStore> config = component.getConfigProvider();
                        Provider<WallpaperService> service = component.getWallpaperServiceProvider();
                        // The factory gets the id 3 and id 4 providers: the shared store and the
                        // shared service.
                        return (T) new DownloadNotificationDataWorkerFactory(config, service);
                    }
                case 3:
                    return (T) AppComponent.this.provideConfig();
                case 4:
                    {
                        AppComponent component = AppComponent.this;
                        // Nested double-checked locking. The wallpaperService lock is held while
                        // the retrofit lock is taken, and inside that, provideOkHttpClient takes
                        // the settingsStore, videoDao, appDatabase and databaseName locks. New
                        // code that takes these locks must follow the same order.
                        Object service = component.wallpaperService;
                        if (service instanceof MemoizedSentinel) {
                            synchronized (service) {
                                Object currentService = component.wallpaperService;
                                if (currentService instanceof MemoizedSentinel) {
                                    Object client = component.retrofit;
                                    if (client instanceof MemoizedSentinel) {
                                        synchronized (client) {
                                            Object currentClient = component.retrofit;
                                            if (currentClient instanceof MemoizedSentinel) {
                                                // The client is built only while retrofit still
                                                // holds the sentinel. Later gets find retrofit
                                                // filled and skip this call.
                                                currentClient = ViewUtils.createRetrofit(component.provideOkHttpClient());
                                                DoubleCheck.reentrantCheck(component.retrofit, currentClient);
                                                component.retrofit = currentClient;
                                            }
                                            client = currentClient;
                                        }
                                    }
                                    // The cast to Retrofit requires the object stored in retrofit to be
                                    // of that type. Anything else stored in that field fails here
                                    // with a ClassCastException.
                                    currentService = ViewUtils.createService((Retrofit) client);
                                    // Same reentrancy guard as the other singletons: it passes
                                    // while the field still holds the sentinel.
                                    DoubleCheck.reentrantCheck(component.wallpaperService, currentService);
                                    component.wallpaperService = currentService;
                                }
                                service = currentService;
                            }
                        }
                        // After the first call, this branch returns the same service object to
                        // every caller.
                        return (T) service;
                    }
                case 5:
                    {
                        AppComponent component = AppComponent.this;
                        Provider<SettingsStore> config = component.getConfigProvider();
                        Provider<WallpaperService> service = component.getWallpaperServiceProvider();
                        Provider<AppDatabase> database = component.getDatabaseProvider();
                        // The factory gets three providers, ids 3, 4 and 1, each resolving to a
                        // shared instance when called.
                        return (T) new LastTimeChangedWallpaperWorkerFactory(config, service, database);
                    }
                case 6:
                    {
                        Provider<SettingsStore> config = AppComponent.this.getConfigProvider();
                        return (T) new LoggerWorkerFactory(config);
                    }
                case 7:
                    {
                        AppComponent component = AppComponent.this;
                        Provider<SettingsStore> config = component.getConfigProvider();
                        Provider<WallpaperService> service = component.getWallpaperServiceProvider();
                        Provider<AppDatabase> database = component.getDatabaseProvider();
                        // Same inputs as id 5: the store, service and database providers.
                        return (T) new NotificationHashTagsWorkerFactory(config, service, database);
                    }
                case 8:
                    {
                        AppComponent component = AppComponent.this;
                        Provider<SettingsStore> config = component.getConfigProvider();
                        Provider<WallpaperService> service = component.getWallpaperServiceProvider();
                        return (T) new NotificationOnlineWorkerFactory(config, service);
                    }
                case 9:
                    {
                        Provider<SettingsStore> config = AppComponent.this.getConfigProvider();
                        return (T) new NotificationWorkerFactory(config);
                    }
                case 10:
                    {
                        AppComponent component = AppComponent.this;
                        Provider<SettingsStore> config = component.getConfigProvider();
                        Provider<AppDatabase> database = component.getDatabaseProvider();
                        // Uses the store and database providers only; the service is not passed to
                        // this factory.
                        return (T) new PeriodicWallpaperChangeWorkerFactory(config, database);
                    }
                default:
                    throw new AssertionError(id);
            }
        }

        /**
         * The id is fixed at construction; the getters and injectApp choose it.
         */
        public SwitchingProvider(int id) {
            this.id = id;
        }
    }

    /**
     * Service-scoped component. Its single injection copies the root's shared settings store.
     */
    public final class ServiceComponentImpl extends ServiceComponent {
        public ServiceComponentImpl(Service service) {}

        @Override
        public void injectLiveWallpaper(LiveWallpaper wallpaper) {
            // LiveWallpaper gets the same store instance that the App and the fragments get.
            wallpaper.settingsStore = AppComponent.this.provideConfig();
        }
    }

    /**
     * Collects the Service before build(); serviceComponentBuilder returns a new builder on every
     * call.
     */
    public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        public Service service;

        public ServiceComponentBuilder() {}

        @Override
        public ServiceComponentBuilder service(Service service) {
            // Passing null throws NullPointerException immediately rather than at build().
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public ServiceComponent build() {
            // Throws IllegalStateException if service(...) was never called on this builder.
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceComponentImpl(service);
        }
    }

    /**
     * Holds no state of its own. Activity components are created through it and reach the root
     * through AppComponent.this.
     */
    public final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
        public ActivityRetainedComponentImpl() {}

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder();
        }

        /**
         * Per-activity component. It keeps the activity, caches the ViewModel factory providers in
         * its volatile fields, and creates fragment components that reuse its ViewModel map.
         */
        public final class ActivityComponentImpl extends ActivityComponent {
            /**
             * Each field caches a ViewModelSwitchingProvider created on the first call of
             * viewModelFactoryMap. Ids run from 0 to 10 in the order the map entries are added.
             */
            public volatile Provider<AppSuggestionViewModelFactory> appSuggestionViewModelProvider;
            public volatile Provider<CollectionViewModelFactory> collectionViewModelProvider;
            public volatile Provider<DetailViewModelFactory> detailViewModelProvider;
            public volatile Provider<EditorViewModelFactory> editorViewModelProvider;
            public volatile Provider<ListWallpaperViewModelFactory> listWallpaperViewModelProvider;
            public volatile Provider<MainFragmentViewModelFactory> mainFragmentViewModelProvider;
            public volatile Provider<MainViewModelFactory> mainViewModelProvider;
            public volatile Provider<PlaylistViewModelFactory> playlistViewModelProvider;
            public volatile Provider<RequestViewModelFactory> requestViewModelProvider;
            public volatile Provider<SearchViewModelFactory> searchViewModelProvider;
            public volatile Provider<SplashViewModelFactory> splashViewModelProvider;
            public final Activity activity;

            public ActivityComponentImpl(Activity activity) {
                this.activity = activity;
            }

            @Override
            public Set<ViewModelProvider.Factory> viewModelFactorySet() {
                // Returns one HiltViewModelFactory. The intent extras become the default arguments
                // for SavedStateHandle.
                Activity currentActivity = activity;
                // The module's Context is turned into its application context and cast, so that
                // context must be an Application.
                Application application = (Application) ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.this.applicationContextModule).getApplicationContext();
                Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable @Provides method");
                Map map = viewModelFactoryMap();
                // Requires the activity to be a ComponentActivity, which supplies the saved-state
                // registry. Any other Activity fails here with ClassCastException.
                ComponentActivity componentActivity = (ComponentActivity) currentActivity;
                Bundle extras;
                // A null intent gives null extras, which SavedStateViewModelFactory accepts as
                // having no default arguments.
                if (currentActivity.getIntent() != null) {
                    extras = currentActivity.getIntent().getExtras();
                } else {
                    extras = null;
                }
                SavedStateViewModelFactory delegate = new SavedStateViewModelFactory(application, componentActivity, extras);
                // HiltViewModelFactory looks the requested ViewModel class up in the map and uses
                // its assisted factory; classes not in the map fall back to the
                // SavedStateViewModelFactory delegate.
                HiltViewModelFactory factory = new HiltViewModelFactory(componentActivity, extras, delegate, map);
                Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
                // The returned set holds exactly one factory.
                return Collections.singleton(factory);
            }

            /**
             * Builds a new eleven-entry map on every call. The providers in it are cached in the
             * fields, so repeated calls and child fragment components share them.
             */
            public final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactoryMap() {
                MapBuilder builder = MapBuilder.newMapBuilder(11);
                Provider appSuggestionProvider = appSuggestionViewModelProvider;
                if (appSuggestionProvider == null) {
                    appSuggestionProvider = new ViewModelSwitchingProvider<>(0);
                    appSuggestionViewModelProvider = appSuggestionProvider;
                }
                // Keys must equal the ViewModel class names. A key that does not match sends that
                // ViewModel to the delegate factory instead of its assisted factory.
                builder.put("com.ixbevia.video.wallpapers.ui.appsuggestion.AppSuggestionViewModel", appSuggestionProvider);
                Provider collectionProvider = collectionViewModelProvider;
                if (collectionProvider == null) {
                    collectionProvider = new ViewModelSwitchingProvider<>(1);
                    collectionViewModelProvider = collectionProvider;
                }
                builder.put("com.ixbevia.video.wallpapers.ui.collection.CollectionViewModel", collectionProvider);
                Provider detailProvider = detailViewModelProvider;
                if (detailProvider == null) {
                    detailProvider = new ViewModelSwitchingProvider<>(2);
                    detailViewModelProvider = detailProvider;
                }
                builder.put("com.ixbevia.video.wallpapers.ui.details.DetailViewModel", detailProvider);
                Provider editorProvider = this.editorViewModelProvider;
                if (editorProvider == null) {
                    editorProvider = new ViewModelSwitchingProvider<>(3);
                    this.editorViewModelProvider = editorProvider;
                }
                builder.put("com.ixbevia.video.wallpapers.ui.editor.EditorViewModel", editorProvider);
                Provider listWallpaperProvider = listWallpaperViewModelProvider;
                if (listWallpaperProvider == null) {
                    listWallpaperProvider = new ViewModelSwitchingProvider<>(4);
                    listWallpaperViewModelProvider = listWallpaperProvider;
                }
                builder.put("com.ixbevia.video.wallpapers.ui.list.ListWallpaperViewModel", listWallpaperProvider);
                Provider mainFragmentProvider = mainFragmentViewModelProvider;
                if (mainFragmentProvider == null) {
                    mainFragmentProvider = new ViewModelSwitchingProvider<>(5);
                    mainFragmentViewModelProvider = mainFragmentProvider;
                }
                builder.put("com.ixbevia.video.wallpapers.ui.main.fragment.MainFragmentViewModel", mainFragmentProvider);
                Provider mainProvider = mainViewModelProvider;
                if (mainProvider == null) {
                    mainProvider = new ViewModelSwitchingProvider<>(6);
                    mainViewModelProvider = mainProvider;
                }
                builder.put("com.ixbevia.video.wallpapers.ui.main.MainViewModel", mainProvider);
                Provider playlistProvider = playlistViewModelProvider;
                if (playlistProvider == null) {
                    playlistProvider = new ViewModelSwitchingProvider<>(7);
                    playlistViewModelProvider = playlistProvider;
                }
                builder.put("com.ixbevia.video.wallpapers.ui.playlist.PlaylistViewModel", playlistProvider);
                Provider requestProvider = requestViewModelProvider;
                if (requestProvider == null) {
                    requestProvider = new ViewModelSwitchingProvider<>(8);
                    requestViewModelProvider = requestProvider;
                }
                builder.put("com.ixbevia.video.wallpapers.ui.request.RequestViewModel", requestProvider);
                Provider searchProvider = searchViewModelProvider;
                if (searchProvider == null) {
                    searchProvider = new ViewModelSwitchingProvider<>(9);
                    searchViewModelProvider = searchProvider;
                }
                builder.put("com.ixbevia.video.wallpapers.ui.search.SearchViewModel", searchProvider);
                Provider splashProvider = splashViewModelProvider;
                if (splashProvider == null) {
                    splashProvider = new ViewModelSwitchingProvider<>(10);
                    splashViewModelProvider = splashProvider;
                }
                builder.put("com.ixbevia.video.wallpapers.ui.splash.SplashViewModel", splashProvider);
                return builder.build();
            }

            /**
             * Nothing is injected into MainActivity or SplashActivity by this component.
             */
            @Override
            public void injectMainActivity(MainActivity activity) {}

            @Override
            public void injectSplashActivity(SplashActivity activity) {}

            /**
             * Each fragment gets its own builder and component, nested here so it can read this
             * activity's ViewModel map.
             */
            @Override
            public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
                return new FragmentComponentBuilder();
            }

            /**
             * Uses the same switch-on-id pattern as the root SwitchingProvider, for ViewModel
             * assisted factories. Every get() builds a new factory from root providers, so every
             * ViewModel factory sees the shared service, store and database.
             */
            public final class ViewModelSwitchingProvider<T> implements Provider<T> {
                public final int id;

                @Override
                public T get() {
                    // Ids follow the order of viewModelFactoryMap, from 0 for app suggestion to 10
                    // for splash. For example, id 2 builds a DetailViewModelFactory from the root
                    // providers with ids 4, 1 and 3.
                    switch (id) {
                        case 0:
                            {
                                AppComponent component = AppComponent.this;
                                Provider<WallpaperService> service = component.getWallpaperServiceProvider();
                                Provider<SettingsStore> config = component.getConfigProvider();
                                return (T) new AppSuggestionViewModelFactory(service, config);
                            }
                        case 1:
                            {
                                AppComponent component = AppComponent.this;
                                Provider<WallpaperService> service = component.getWallpaperServiceProvider();
                                Provider<SettingsStore> config = component.getConfigProvider();
                                return (T) new CollectionViewModelFactory(service, config);
                            }
                        case 2:
                            {
                                AppComponent component = AppComponent.this;
                                Provider<WallpaperService> service = component.getWallpaperServiceProvider();
                                Provider<AppDatabase> database = component.getDatabaseProvider();
                                Provider<SettingsStore> config = component.getConfigProvider();
                                // Argument order here is service, database, config, which differs
                                // from the factories at ids 4, 5, 6 and 9.
                                return (T) new DetailViewModelFactory(service, database, config);
                            }
                        case 3:
                            {
                                Provider<SettingsStore> config = AppComponent.this.getConfigProvider();
                                return (T) new EditorViewModelFactory(config);
                            }
                        case 4:
                            {
                                AppComponent component = AppComponent.this;
                                Provider<WallpaperService> service = component.getWallpaperServiceProvider();
                                Provider<SettingsStore> config = component.getConfigProvider();
                                Provider<AppDatabase> database = component.getDatabaseProvider();
                                return (T) new ListWallpaperViewModelFactory(service, config, database);
                            }
                        case 5:
                            {
                                AppComponent component = AppComponent.this;
                                Provider<WallpaperService> service = component.getWallpaperServiceProvider();
                                Provider<SettingsStore> config = component.getConfigProvider();
                                Provider<AppDatabase> database = component.getDatabaseProvider();
                                return (T) new MainFragmentViewModelFactory(service, config, database);
                            }
                        case 6:
                            {
                                AppComponent component = AppComponent.this;
                                Provider<WallpaperService> service = component.getWallpaperServiceProvider();
                                Provider<SettingsStore> config = component.getConfigProvider();
                                Provider<AppDatabase> database = component.getDatabaseProvider();
                                return (T) new MainViewModelFactory(service, config, database);
                            }
                        case 7:
                            {
                                AppComponent component = AppComponent.this;
                                Provider<AppDatabase> database = component.getDatabaseProvider();
                                Provider<SettingsStore> config = component.getConfigProvider();
                                // The playlist factory gets no service provider, only the database
                                // and store providers.
                                return (T) new PlaylistViewModelFactory(database, config);
                            }
                        case 8:
                            {
                                AppComponent component = AppComponent.this;
                                Provider<WallpaperService> service = component.getWallpaperServiceProvider();
                                Provider<SettingsStore> config = component.getConfigProvider();
                                return (T) new RequestViewModelFactory(service, config);
                            }
                        case 9:
                            {
                                AppComponent component = AppComponent.this;
                                Provider<WallpaperService> service = component.getWallpaperServiceProvider();
                                Provider<SettingsStore> config = component.getConfigProvider();
                                Provider<AppDatabase> database = component.getDatabaseProvider();
                                return (T) new SearchViewModelFactory(service, config, database);
                            }
                        case 10:
                            {
                                AppComponent component = AppComponent.this;
                                Provider<WallpaperService> service = component.getWallpaperServiceProvider();
                                Provider<SettingsStore> config = component.getConfigProvider();
                                return (T) new SplashViewModelFactory(service, config);
                            }
                        default:
                            // Any id outside 0 to 10 throws AssertionError.
                            throw new AssertionError(id);
                    }
                }

                public ViewModelSwitchingProvider(int id) {
                    this.id = id;
                }
            }

            /**
             * Per-fragment component. Its field injections copy the root's shared settings store,
             * and fragmentFactorySet reuses the parent activity's ViewModel map with the fragment
             * as the saved-state owner.
             */
            public final class FragmentComponentImpl extends FragmentComponent {
                public final Fragment fragment;

                public FragmentComponentImpl(Fragment fragment) {
                    this.fragment = fragment;
                }

                @Override
                public void injectPersonalizationFragment(PersonalizationFragment instance) {
                    // Every fragment that takes the store receives the one instance that
                    // provideConfig caches.
                    instance.localStorage = AppComponent.this.provideConfig();
                }

                @Override
                public void injectConfirmDialog(ConfirmDialog instance) {
                    instance.storage = AppComponent.this.provideConfig();
                }

                @Override
                public void injectInfoDialog(InfoDialog instance) {
                    instance.settingsStore = AppComponent.this.provideConfig();
                }

                @Override
                public Set<ViewModelProvider.Factory> fragmentFactorySet() {
                    Fragment currentFragment = fragment;
                    // Gets the Application the same way viewModelFactorySet does, with the same
                    // cast requirement.
                    Application application = (Application) ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.this.applicationContextModule).getApplicationContext();
                    Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable @Provides method");
                    // Builds a new map, but its providers are the activity's cached ones, so a
                    // fragment and its activity share providers.
                    Map map = ActivityComponentImpl.this.viewModelFactoryMap();
                    // The fragment arguments act as default arguments for SavedStateHandle; they
                    // may be null.
                    Bundle arguments = currentFragment.getArguments();
                    // The fragment supplies the saved-state registry, so SavedStateHandle contents
                    // are kept with the fragment's saved state.
                    SavedStateViewModelFactory delegate = new SavedStateViewModelFactory(application, currentFragment, arguments);
                    HiltViewModelFactory factory = new HiltViewModelFactory(currentFragment, arguments, delegate, map);
                    Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
                    return Collections.singleton(factory);
                }

                @Override
                public void injectSettingsFragment(SettingsFragment instance) {
                    instance.localStorage = AppComponent.this.provideConfig();
                }

                @Override
                public void injectAppSuggestionFragment(AppSuggestionFragment instance) {
                    // The store is created but not kept by this fragment.
                    AppComponent.this.provideConfig();
                }

                @Override
                public void injectDetailFragment(DetailFragment instance) {
                    // Gets the same shared store as the other fragments.
                    instance.settingsStore = AppComponent.this.provideConfig();
                }

                /**
                 * Nothing is injected into this fragment or the four below by this component.
                 */
                @Override
                public void injectCollectionFragment(CollectionFragment instance) {}

                @Override
                public void injectRequestFragment(RequestFragment instance) {}

                @Override
                public void injectSearchFragment(SearchFragment instance) {}

                @Override
                public void injectEditorFragment(EditorFragment instance) {}

                @Override
                public void injectListWallpaperFragment(ListWallpaperFragment instance) {}
            }

            /**
             * Requires fragment(...) before build(). A null fragment is rejected at once; a
             * missing one is rejected at build().
             */
            public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
                public Fragment fragment;

                public FragmentComponentBuilder() {}

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    // Passing null throws NullPointerException here.
                    this.fragment = Preconditions.checkNotNull(fragment);
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    // Throws IllegalStateException if fragment(...) was never called.
                    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
                    return new FragmentComponentImpl(fragment);
                }
            }
        }

        /**
         * Requires activity(...) before build(). Each build() creates a new ActivityComponentImpl
         * with its own provider cache.
         */
        public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
            public Activity activity;

            public ActivityComponentBuilder() {}

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // Passing null throws NullPointerException here.
                this.activity = Preconditions.checkNotNull(activity);
                return this;
            }

            @Override
            public ActivityComponent build() {
                // Throws IllegalStateException if activity(...) was never called.
                Preconditions.checkBuilderRequirement(activity, Activity.class);
                return new ActivityComponentImpl(activity);
            }
        }
    }

    /**
     * Needs no inputs; each build() returns a new retained component.
     */
    public final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        public ActivityRetainedComponentBuilder() {}

        @Override
        public ActivityRetainedComponent build() {
            return new ActivityRetainedComponentImpl();
        }
    }
}

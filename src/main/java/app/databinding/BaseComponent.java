package app.databinding;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/** The application component: the entry points through which Hilt's managers build its subcomponents. */
public abstract class BaseComponent implements GeneratedComponent, AppInjector,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint {
}

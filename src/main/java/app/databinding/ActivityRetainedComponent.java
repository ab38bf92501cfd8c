package app.databinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/** The component that outlives an activity's configuration changes and builds its activity components. */
public abstract class ActivityRetainedComponent implements dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint {
}

/*
 * Registers the app's layout mapper in the merged mapper that DataBindingUtil consults for
 * bindings.
 */
package androidx.databinding;

/**
 * The app's mapper, where DataBindingUtil looks for the layouts: the app's layouts come from
 * LayoutBinderMapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.databinding.LayoutBinderMapper());
    }
}

// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (not served in a version that fits this
// build): the assisted factory through which HiltViewModelFactory builds one kind of view model.
package androidx.hilt.lifecycle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public interface ViewModelAssistedFactory<T extends ViewModel> {
    T create(SavedStateHandle handle);
}

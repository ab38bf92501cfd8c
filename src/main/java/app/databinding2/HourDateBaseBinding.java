/*
 * Holds a preview's date and hour text views, assigned once in the constructor by the binding
 * subclass that finds them in the layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HourDateBaseBinding extends ViewDataBinding {
  public final TextView previewDate;

  public final TextView previewHour;

  public HourDateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView previewDate, TextView previewHour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewDate = previewDate;
    this.previewHour = previewHour;
  }
}

/*
 * Shows the policy screen. When the view is ready, it stretches the app bar to cover the status
 * bar plus a header dimension, sends back-button taps to the base fragment's back handling, and
 * fills a text view with the "policy" asset rendered as HTML. Screen tracking is separate from
 * view setup and runs in onDelayedRun.
 */
package app.policy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;

import com.ixbevia.video.wallpapers.R;
import analytics.AnalyticsTracker;
import app.common.AppContext;
import app.ui.fragment.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import app.util.ViewUtils;

public final class PolicyFragment extends BaseFragment {
  /**
   * Returned by getLayoutId below; it is the layout that holds the app bar, back button and text
   * view looked up in onViewReady.
   */
  public final int layoutId = com.ixbevia.video.wallpapers.R.layout.fragment_policy;

  @Override public void onDelayedRun() {
    AnalyticsTracker.Companion.trackScreen(getActivity(), "PolicyFragment");
  }

  @Override public void onVisible() {
  }

  @Override public int getLayoutId() {
    return layoutId;
  }

  @Override public void onViewReady(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    AppBarLayout appBarLayout =
        view.findViewById(R.id.appBarLayout);
    Intrinsics.checkNotNullExpressionValue(appBarLayout, "view.appBarLayout");
    ViewGroup.LayoutParams params = appBarLayout.getLayoutParams();
    int statusBarHeight = AppContext.getStatusBarHeight();
    int heightInPx = getResources().getDimensionPixelOffset(com.ixbevia.video.wallpapers.R.dimen.height_header);
    // The bar covers the status bar as well as the header: for example, a 24 px status bar and a
    // 56 px header give a height of 80 px.
    params.height = statusBarHeight + heightInPx;
    view.findViewById(R.id.backButton).setOnClickListener(
        (View v) -> {
          handleBackPress();
        });
    TextView textView = view.findViewById(R.id.textView);
    Intrinsics.checkNotNullExpressionValue(textView, "view.textView");
    String externalPolicy = ViewUtils.readAsset("policy");
    // When readAsset returns null, the text is set to null, so the view shows empty text instead
    // of throwing.
    textView.setText(externalPolicy != null ? ViewUtils.fromHtml(externalPolicy) : null);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
  }
}

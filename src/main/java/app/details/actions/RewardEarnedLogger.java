/*
 * Shared Action whose run builds a one-message array and checks that it is not null; it has no
 * other effect.
 */
package app.details.actions;

public final class RewardEarnedLogger implements io.reactivex.functions.Action {
  public static final RewardEarnedLogger INSTANCE = new RewardEarnedLogger();

  @Override
  public final void run() {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(new Object[]{"rewarded onUserEarnedReward"}, "objects");
  }
}

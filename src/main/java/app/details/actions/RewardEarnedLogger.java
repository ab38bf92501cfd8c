package app.details.actions;

/**
 * Completion action that only passes a fixed message to n.y.c.j.e.
 */
public final class RewardEarnedLogger implements w.a.x.a {
  public static final RewardEarnedLogger INSTANCE = new RewardEarnedLogger();

  @Override
  public final void run() {
    n.y.c.j.e(new Object[]{"rewarded onUserEarnedReward"}, "objects");
  }
}

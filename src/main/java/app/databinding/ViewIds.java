/*
 * Static holder of view ids: each constant copies the R.id value of the same name, so a renamed or
 * removed layout id breaks here at build time rather than at a findViewById call.
 */
package app.databinding;

import com.ixbevia.video.wallpapers.R;

/** The view ids under the name the dialogs and the policy screen look their views up by: each is R.id's. */
public final class ViewIds {
    /**
     * appBarLayout and backButton are also ids the search binding maps, so both names resolve to
     * the same R.id values used there.
     */
    public static final int appBarLayout = R.id.appBarLayout;
    public static final int backButton = R.id.backButton;
    public static final int btnDisagree = R.id.btnDisagree;
    public static final int btnDislikeInvite = R.id.btnDislikeInvite;
    public static final int btnLikeInvite = R.id.btnLikeInvite;
    public static final int btnNext = R.id.btnNext;
    public static final int btnNo = R.id.btnNo;
    public static final int btnSkipWatchReward = R.id.btnSkipWatchReward;
    public static final int btnWatchRewardAd = R.id.btnWatchRewardAd;
    public static final int btnYes = R.id.btnYes;
    public static final int checkBox = R.id.checkBox;
    public static final int chkBtnNoSound = R.id.chkBtnNoSound;
    public static final int chkBtnSound = R.id.chkBtnSound;
    public static final int closeButton = R.id.closeButton;
    public static final int dialogConfirmBtnNo = R.id.dialogConfirmBtnNo;
    public static final int dialogConfirmBtnYes = R.id.dialogConfirmBtnYes;
    public static final int dialogConfirmContent = R.id.dialogConfirmContent;
    public static final int dialogConfirmTitle = R.id.dialogConfirmTitle;
    public static final int ivNoSound = R.id.ivNoSound;
    public static final int ivSound = R.id.ivSound;
    public static final int ratingButton = R.id.ratingButton;
    public static final int textView = R.id.textView;
    public static final int tvGuide = R.id.tvGuide;
    public static final int tvTitle = R.id.tvTitle;
    public static final int txtInviteMsg = R.id.txtInviteMsg;

    /**
     * Private, so the class is never instantiated outside itself and serves only as a namespace
     * for its constants.
     */
    private ViewIds() {
    }
}

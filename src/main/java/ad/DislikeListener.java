/*
 * Dislike callback for a banner express ad. When the user picks a reason, it empties the owner's
 * bannerContainer and so removes the ad. Cancel and show do nothing, and a null container is
 * skipped.
 */
package ad;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public final class DislikeListener implements TTAdDislike.DislikeInteractionCallback {
    public final CsjAdLoader owner;

    public DislikeListener(CsjAdLoader owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        ViewGroup viewGroup = this.owner.bannerContainer;
        if (viewGroup != null)
            viewGroup.removeAllViews();
    }

    @Override
    public void onShow() {
    }
}

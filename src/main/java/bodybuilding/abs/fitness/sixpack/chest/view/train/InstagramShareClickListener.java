/*
 * Sends the workout share image and the share_content string to Instagram when clicked. It first
 * checks that com.instagram.android is installed through DeviceUtils, then hands the package, file
 * path and text to ShareUtils.shareToApp. A missing app gives a short Instagram-specific error
 * toast instead.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.train;

import android.view.View;
import android.widget.Toast;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.util.AnimationUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.DeviceUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.ShareUtils;

final class InstagramShareClickListener implements View.OnClickListener {

    private final SportCompleteFragment fragment;

    InstagramShareClickListener(SportCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The fragment's activity must be a SportMainActivity for the three casts here; another
        // host type throws ClassCastException.
        String path = AnimationUtils.getShareImageFile((SportMainActivity) fragment.getActivity()).getAbsolutePath();
        String content = FitnessApplication.getInstance().getString(R.string.share_content);
        if (DeviceUtils.isPackageInstalled((SportMainActivity) fragment.getActivity(), "com.instagram.android")) {
            ShareUtils.shareToApp((SportMainActivity) fragment.getActivity(), "com.instagram.android", path, content);
        } else {
            Toast.makeText(fragment.getContext(), R.string.presenter_instagram_share_error, Toast.LENGTH_SHORT).show();
        }
    }
}

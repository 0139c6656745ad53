package bodybuilding.abs.fitness.sixpack.chest.view.train;

/** Keeps the recording view clear of the banner once its height is known. */
final class PaddingRunnable implements Runnable {

    private final TrainRecordingActivity activity;

    PaddingRunnable(TrainRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This also sets left, top and right padding to zero.
        activity.mRecoding.setPadding(0, 0, 0, activity.mBannerLayout.getHeight());
    }
}

/*
 * Scrolls the recording screen's date list to its last adapter position when run. With an empty
 * adapter the position passed is -1.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.train;

final class ScrollToLastRunnable implements Runnable {

    private final TrainRecordingActivity activity;

    ScrollToLastRunnable(TrainRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mDateList.scrollToPosition(activity.mDateAdapter.getItemCount() - 1);
    }
}

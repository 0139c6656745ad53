package bodybuilding.abs.fitness.sixpack.chest.dialog;

import android.view.View;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ItemClickAdapter;

import java.util.Calendar;

/**
 * Day-grid click handler. position is zero-based, so position 0 selects day 1.
 */
final class DateSelectListener implements ItemClickAdapter.OnItemClickListener {

    private final AddWeightDiaLog mDialog;

    DateSelectListener(AddWeightDiaLog dialog) {
        mDialog = dialog;
    }

    @Override
    public void onItemClick(int position, View itemView) {
        Calendar selection = mDialog.calendarAdapter.monthCalendar;
        Calendar newSelection = Calendar.getInstance();
        // Takes the year and month on screen and sets the day to position + 1. Time of day comes
        // from now, and a lenient Calendar rolls day 32 into the next month.
        newSelection.set(selection.get(Calendar.YEAR),
                selection.get(Calendar.MONTH),
                position + 1);
        mDialog.calendarAdapter.setSelectedDate(newSelection);
        // Hides the keyboard with no extra flags.
        mDialog.imm.hideSoftInputFromWindow(
                itemView.getApplicationWindowToken(), 0);
    }
}

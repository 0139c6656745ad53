package bodybuilding.abs.fitness.sixpack.chest.util;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.data.model.CourseRecord;
import bodybuilding.abs.fitness.sixpack.chest.data.model.TrainingSummary;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.CourseRecordRepository;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Totals over the finished course records, and the day label of a plan course.
 */
public final class CourseStatsCalculator {

    /**
     * The streak values as given, plus the totals of all finished records: the number of days
     * trained, the minutes (record times are in ms) and the kcal.
     */
    public static TrainingSummary calculateStats(int currentContinueDay, int maxContinueDay) {
        TrainingSummary summary = new TrainingSummary();
        summary.continuousDays = String.valueOf(currentContinueDay);
        summary.continuousMaxDays = String.valueOf(maxContinueDay);

        List<CourseRecord> records = CourseRecordRepository.loadFinishedRecords();
        Set<String> days = new HashSet<>();
        long totalMillis = 0;
        int totalKcal = 0;
        if (records != null) {
            for (CourseRecord record : records) {
                Date date = record.getDate() != null ? record.getDate() : new Date(record.getDateTime());
                days.add(DateUtils.formatDate(date));
                totalMillis += record.getTime();
                totalKcal += record.getCalories();
            }
        }
        summary.totalDays = String.valueOf(days.size());
        summary.currentDayTime = String.valueOf(Math.round(totalMillis / 60000.0));
        summary.currentDayKcal = String.valueOf(totalKcal);
        return summary;
    }

    /**
     * A plan course's courseId is its day index 0..27, shown as day 1..28.
     */
    public static String getProgressText(int courseId) {
        return ResourceUtils.getStringFormatted(R.string.course_progress_day, courseId + 1);
    }
}

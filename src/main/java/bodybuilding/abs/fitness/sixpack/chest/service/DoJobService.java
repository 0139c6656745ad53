/*
 * A JobScheduler job that starts MainService when it runs, if that service is not already running.
 * scheduleJob registers it under id 1, persisted across reboots, to run between 10 and 30 minutes
 * later on any network. onStartJob does its work synchronously and returns false, so the job ends
 * as soon as the call returns.
 */
package bodybuilding.abs.fitness.sixpack.chest.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.os.Build;
import android.support.annotation.RequiresApi;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.util.ServiceUtils;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class DoJobService extends JobService {

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void scheduleJob() {

        JobInfo.Builder builder =
                new JobInfo.Builder(1,
                        new ComponentName(FitnessApplication.getInstance(), DoJobService.class));

        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        builder.setMinimumLatency(10 * 60 * 1000); // 最小10分钟
        builder.setOverrideDeadline(30 * 60 * 1000); // 最长30分钟
        builder.setPersisted(true);
        JobScheduler scheduler =
                (JobScheduler) FitnessApplication.getInstance().getSystemService(JOB_SCHEDULER_SERVICE);

        if (scheduler != null) {
            // cancelAll removes every pending job this app has, not only id 1, before the new job
            // is scheduled.
            scheduler.cancelAll();
            JobInfo info = builder.build();
            scheduler.schedule(info);
        }
    }

    public DoJobService() {
    }

    /**
     * 这里启动MainService
     */
    @Override
    public boolean onStartJob(JobParameters params) {
        if (!ServiceUtils.isServiceRunning(this, MainService.class)) {
            MainService.launch(this);
        }
        // Returning false tells the scheduler that no work is still running, so the job finishes
        // here.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false means a job that is stopped early is not retried.
        return false;
    }
}

// Stand-in for datatransport's JobInfoSchedulerService (a JobService); h = its static counter field.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    public static int h;

    @Override
    public boolean onStartJob(JobParameters params) {
        // Does no work; the real service returns true.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}

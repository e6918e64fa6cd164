/*
 * Static pass-through that enqueues one work item under the given job on a JobScheduler.
 */
package app.crypto;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;

public final class JobSchedulerCompat {

  public static void enqueueWork(
      JobScheduler scheduler, JobInfo jobInfo, JobWorkItem work) {
    scheduler.enqueue(jobInfo, work);
  }
}

/*
 * Serves two roles over one target and argument. accept forwards both lists with a ParseResult to
 * VastTreeParser.b. then, acting as a task continuation, records the outcome of a finished Task
 * through the object in the target's h field, under that object's lock. It then returns the task
 * unchanged.
 */
package app.callbacks2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.internal.c_2;
import com.google.firebase.remoteconfig.internal.e_2;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VastTreeParser;

import java.util.Date;
import java.util.List;

public final class VastTreeParseTaskConsumer implements NonNullConsumer, Continuation {
   public final Object target;
   public final Object argument;

   public VastTreeParseTaskConsumer(Object target, Object argument) {
      this.target = target;
      this.argument = argument;
   }

   @Override
   public void accept(Object value) {
      VastTreeParser.b((List)this.target, (List)this.argument, (ParseResult)value);
   }

   @Override
   public Object then(Task task) {
      c_2 owner = (c_2)this.target;
      Date fetchTime = (Date)this.argument;
      // Throws NullPointerException at once if the target is null.
      owner.getClass();
      // On success, a single edit sets the status key to -1 and the fetch time to the argument's
      // epoch milliseconds.
      if (task.isSuccessful()) {
         e_2 storage = owner.h;
         // The write happens while holding the monitor of storage.b, so it does not interleave
         // with other code that locks the same object.
         synchronized(storage.b) {
            storage.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
         }
      } else {
         Exception exception = task.getException();
         // A failed task that carries no exception causes no write at all.
         if (exception != null) {
            // A throttled-fetch exception records status 2 and any other exception records 1. In
            // both cases the stored fetch time is left as it was.
            if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
               e_2 storage = owner.h;
               synchronized(storage.b) {
                  storage.a.edit().putInt("last_fetch_status", 2).apply();
               }
            } else {
               e_2 storage = owner.h;
               synchronized(storage.b) {
                  storage.a.edit().putInt("last_fetch_status", 1).apply();
               }
            }
         }
      }

      // Returning the same task lets later steps in the chain see the original result or failure.
      return task;
   }
}

package ApiCall;

/** The name app.rx gives RxJava's Scheduler; TimerScheduler.Worker is Scheduler.Worker. */
public abstract class TimerScheduler extends io.reactivex.Scheduler {
}

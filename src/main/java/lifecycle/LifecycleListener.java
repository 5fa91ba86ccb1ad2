package lifecycle;

/** Told of the host fragment's destroy, pause and resume by ActivityFragmentLifecycle. */
public interface LifecycleListener {
    void onDestroy();

    void onPause();

    void onResume();
}

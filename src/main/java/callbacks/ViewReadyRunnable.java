package callbacks;

import com.dalravia.base.core.base.BaseFragment;

/** Posted by BaseFragment.onViewCreated: tells the fragment, once that callback has returned, that its view is ready. */
public final class ViewReadyRunnable implements Runnable {
    private final BaseFragment<?> fragment;

    public ViewReadyRunnable(BaseFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.onViewReady();
    }
}

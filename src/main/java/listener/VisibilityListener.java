package listener;

/** Told by BaseUiFragment each time the fragment is hidden or shown. */
public interface VisibilityListener {
    void onVisibilityChanged();
}

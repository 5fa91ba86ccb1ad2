package indicator;

/** Callbacks of the seek bar's floating marker (PopupIndicator.Floater). */
public interface PopupCallbacks {
    interface PopupListener {
        void onShow();

        void onDismiss();
    }
}

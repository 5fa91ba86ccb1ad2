package app.resources2;

import com.app.cryptosignal.R;

/** Layout ids, as the other id classes here; these name the app's R values. */
public final class Layouts {
    public static final int fragment_fbls_recycleview = R.layout.fragment_fbls_recycleview;
}

/*
 * On start, passes its launch intent to FcmPushControl.openPushIntent and then finishes itself.
 */
package com.dalravia.lib.thirdparty.fcm;

import android.app.Activity;

public final class FbFcmPushRouteActivity extends Activity {

    @Override
    public final void onStart() {
        super.onStart();
        FcmPushControl.openPushIntent(this, this.getIntent());

        this.finish();
    }
}

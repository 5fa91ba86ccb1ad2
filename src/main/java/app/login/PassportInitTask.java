/*
 * Runnable that hands the application to the passport SDK's singleton for initialisation each time
 * it runs, and does nothing else.
 */
package app.login;

import com.app.sytetix.FlinGoApplication;
import com.dalravia.lib.thirdparty.FblsPassportSDK;

public final class PassportInitTask implements Runnable {
    public final FlinGoApplication application;

    public PassportInitTask(FlinGoApplication application) {
        this.application = application;
    }

    @Override
    public final void run() {
        FblsPassportSDK.getInstance().passportInit(this.application);
    }
}

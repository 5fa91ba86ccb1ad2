/*
 * Runnable that creates the shared LanguageUtil singleton on its first run. It then loads the
 * saved language setting into the singleton when none is set, and finally calls isAutoLanguage,
 * ignoring the result.
 */
package app.login;

import android.text.TextUtils;

import com.app.sytetix.FlinGoApplication;
import com.dalravia.base.core.baseutils.LanguageUtil;

public final class LanguageInitTask implements Runnable {
    public final FlinGoApplication application;

    public LanguageInitTask(FlinGoApplication application) {
        this.application = application;
    }

    @Override
    public final void run() {
        // 懒加载LanguageUtil单例
        if (LanguageUtil.instance == null) {
            synchronized (LanguageUtil.class) {
                // The second check inside the class lock stops two threads that both passed the
                // first check from each building their own instance.
                if (LanguageUtil.instance == null) {
                    LanguageUtil.instance = new LanguageUtil(this.application);
                }
            }
        }
        LanguageUtil util = LanguageUtil.instance;
        // A null or empty language both count as unset and trigger the read.
        if (TextUtils.isEmpty(util.language)) {
            util.language = util.readLanguageSetting(util.application.getApplicationContext());
        }
        util.isAutoLanguage();
    }
}

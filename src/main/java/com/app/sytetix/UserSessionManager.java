/*
 * Keeps a per-user activity timer and tears down the sign-in and chat sessions on logout.
 * startUserActive is the entry point. Its first successful call reports an account status, stores
 * a deadline of now plus the configured active_internal seconds, and subscribes a two-second tick
 * whose predicate is judged against that deadline. Later calls only move the deadline forward. All
 * state sits in static fields shared by every caller, and logout2 signs out of Firebase,
 * disconnects RongIM and clears the IM core's disposables.
 */
package com.app.sytetix;

import app.login.MappingConsumer;
import app.login.StartFunction;
import app.codes.AesConfig;

import android.util.Log;

import com.app.sytetix.appapi.FbAppRepository;
import com.app.sytetix.imchat.IMFbCore;
import com.dalravia.lib.common.AppConfigManager;
import com.dalravia.lib.common.comentity.FbGlobalConfigEntity;
import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.ktx.Firebase;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.internal.observers.LambdaObserver;
import io.rong.imkit.RongIM;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import session.SessionCallback;

public final class UserSessionManager implements SessionCallback {
    /**
     * Observer of the running tick, null until a start succeeds; the null check in startUserActive
     * chooses between starting and only extending the deadline.
     */
    public static LambdaObserver activeObserver;

    /**
     * Read only in the tick predicate, where half of it caps retryCount.
     */
    public static long activeIntervalMillis;
    public static String userKey = "";
    /** Type (1 first entry, 3 expired) of the renewal page that holds the user, 0 when none does. */
    public static int renewalType = 0;

    /**
     * Counts consecutive ticks that returned true in the far-deadline branch; it goes back to 0
     * whenever that branch returns false or the deadline is less than five 30-minute periods away.
     */
    public static int retryCount = 0;
    /**
     * Deadline in epoch milliseconds; 0 means none, and the predicate then returns true.
     */
    public static long activeExpireTime = 0;

    public static CompositeDisposable scheduler = new CompositeDisposable();
    public final static UserSessionManager INSTANCE = new UserSessionManager();

    public static String tag = "";
    public static boolean isStarted = false;

    /**
     * With a null global config or an active_internal of 0, the first call still reports the
     * status but subscribes nothing and leaves activeObserver null, so the next call tries to
     * start again.
     */
    public static void startUserActive(){
        if(activeObserver == null){
            FbAppRepository.INSTANCE.updateAccountStatus(AesConfig.configInt31);
            FbGlobalConfigEntity globalConfig = AppConfigManager.Companion.getGlobalConfig();
            // active_internal is read as seconds, so 3600 gives 3,600,000 ms; a null config gives
            // 0 and skips the start.
            long internalTime = (globalConfig!=null?globalConfig.getActive_internal():0L)*1000;
            if(internalTime>0) {
                Disposable disposableHandle = activeObserver;
                if (disposableHandle != null) {
                    disposableHandle.dispose();
                }
                activeObserver = null;
                activeExpireTime = 0;
                activeExpireTime = System.currentTimeMillis() + internalTime;

                // ticks every 2 seconds, delivered on the main thread
                Observable<Long> interval = Observable.interval(0L, 2L, TimeUnit.SECONDS, Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                LambdaObserver observer = new LambdaObserver(new StartFunction(0, new Function1<Long, Boolean>() {
                    @Override
                    public Boolean invoke(Long aLong) {
                        if(activeExpireTime>0){
                            // Both times are cut to whole 30-minute periods since the epoch (ms /
                            // 1000 / 60 / 30), so every comparison below works in half-hour steps;
                            // a deadline one hour ahead is 1 or 2 periods away depending on where
                            // now falls in its period.
                            long etime = activeExpireTime/1000/60/30;
                            long currentTime = System.currentTimeMillis()/1000/60/30;
                            if(etime - currentTime>=0){
                                // The deadline falls in the current period.
                                if(etime - currentTime==0){
                                    return false;
                                }
                                long limitCount = activeExpireTime/1000/60/30;
                                long currentLimitCount = System.currentTimeMillis()/1000/60/30;
                                // Taken only when the deadline is at least five periods (2.5
                                // hours) ahead; a deadline 3 hours ahead gives a gap of about 6
                                // and qualifies.
                                if(currentLimitCount > 5 && limitCount - 5 >= currentLimitCount){
                                    long currentCount = activeIntervalMillis/2;
                                    // With activeIntervalMillis at 0 the cap is 0, so retryCount
                                    // >= 0 holds and this returns false on every tick; otherwise
                                    // about 60 percent of ticks return false at random and the
                                    // rest raise retryCount until it reaches the cap.
                                    if(retryCount >= currentCount || Math.random()*100 <= 60.0){
                                        retryCount =0;
                                        return false;
                                    }
                                    retryCount = retryCount + 1;
                                    return true;
                                }
                                // A deadline 1 to 4 periods ahead resets the counter and falls
                                // through to true.
                                retryCount = 0;
                            }else{
                                // The deadline has already passed.
                                return true;
                            }
                        }
                        return true;
                    }
                }), new MappingConsumer(new Function1<Object, Unit>() {
                    @Override
                    public Unit invoke(Object throwable) {
                        // Because activeObserver still holds this observer when the error arrives,
                        // this call takes the else branch and only moves the deadline forward.
                        startUserActive();
                        return null;
                    }
                }),Functions.EMPTY_ACTION, Functions.emptyConsumer());
                interval.subscribe(observer);
                activeObserver = observer;

            }
        }else{
            // already running: only push the deadline forward
            long currentTime = System.currentTimeMillis();
            FbGlobalConfigEntity globalConfig = AppConfigManager.Companion.getGlobalConfig();
            // With a null config the deadline becomes now, which the predicate then sees as the
            // current period.
            activeExpireTime = currentTime+(globalConfig!=null?globalConfig.getActive_internal():0L)*1000;
        }

    }

    @Override
    public final void logout2() {
        IMFbCore core = IMFbCore.Companion.getInstance();
        Log.d("im_tag", "userLogout");
        AuthKt.getAuth(Firebase.INSTANCE).signOut();
        RongIM.getInstance().disconnect();
        RongIM.getInstance().logout();
        core.getDisposables().clear();

    }

    @Override
    public final void onStart() {

    }

}

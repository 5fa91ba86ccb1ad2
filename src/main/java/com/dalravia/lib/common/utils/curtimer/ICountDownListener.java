/*
 * Callback for countdown ticks split into day, hour, minute and second, plus finish.
 */
package com.dalravia.lib.common.utils.curtimer;

public interface ICountDownListener {

    void onCountDownTick(long day, long hour, long minute, long second);

    void onCountDownFinish();

}

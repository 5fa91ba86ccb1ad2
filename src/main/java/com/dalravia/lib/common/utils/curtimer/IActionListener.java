package com.dalravia.lib.common.utils.curtimer;

/**
 * Owner of the countdown timers that chat rows register with, looked up by tag (IActionListenerKt.TAG_RV_ITEM for list items).
 */
public interface IActionListener {
    CurCountDownTimer getCountDownTimer(int tag);
}

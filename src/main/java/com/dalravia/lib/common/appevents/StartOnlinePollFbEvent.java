/*
 * Holds no data; the class itself is the whole signal.
 */
package com.dalravia.lib.common.appevents;

public final class StartOnlinePollFbEvent{
}

// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.common.rlog;

// The SDK's log under its newer package: the same as io.rong.common.RLog.
public class RLog extends io.rong.common.RLog {
}

// Stand-in of the RongCloud IM SDK, written for this project: there is no IM service process to bind.
package io.rong.imlib;

public class MultiProcessServiceProvider {
    public void bindService() {
    }
}

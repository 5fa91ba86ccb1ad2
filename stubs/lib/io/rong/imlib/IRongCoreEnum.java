// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imlib;

public interface IRongCoreEnum {
    enum UltraGroupChannelType { ULTRA_GROUP_CHANNEL_TYPE_PRIVATE }

    enum CoreErrorCode {
        RC_NET_UNAVAILABLE(1);

        private final int value;

        CoreErrorCode(int value) { this.value = value; }

        public int getValue() { return value; }
    }
}

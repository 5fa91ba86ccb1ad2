// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imlib;

public interface IRongCoreEnum {
    enum UltraGroupChannelType { ULTRA_GROUP_CHANNEL_TYPE_PRIVATE }
}

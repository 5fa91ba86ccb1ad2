/*
 * Serializable holder of three int levels that start at 1, 10 and 30. They keep those values until
 * a setter or a deserializer overwrites them. The setters accept any int and do not keep the three
 * in order.
 */
package com.dalravia.lib.common.comentity;

import java.io.Serializable;

public final class ChatLvlEntity implements Serializable {
    private int lvl1 = 1;
    private int lvl2 = 10;
    private int lvl3 = 30;

    public final int getLvl1() {
        return lvl1;
    }

    public final int getLvl2() {
        return lvl2;
    }

    public final int getLvl3() {
        return lvl3;
    }

    public final void setLvl1(int level) {
        lvl1 = level;
    }

    public final void setLvl2(int level) {
        lvl2 = level;
    }

    public final void setLvl3(int level) {
        lvl3 = level;
    }

}

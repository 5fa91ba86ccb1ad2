/*
 * Serializable holder pairing an int bind value with a list of model id strings, both read and
 * written through plain accessors; the list starts as null.
 */
package com.app.sytetix.appbeans;

import java.io.Serializable;
import java.util.ArrayList;

public final class ChatterBindUpdateEntity implements Serializable {
    private int bind;
    private ArrayList<String> modelids;

    public final int getBind() {
        return bind;
    }

    public final ArrayList<String> getModelids() {
        return modelids;
    }

    public final void setBind(int bind) {
        this.bind = bind;
    }

    public final void setModelids(ArrayList<String> modelids) {
        this.modelids = modelids;
    }
}

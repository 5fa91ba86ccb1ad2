/*
 * Single-method listener that is passed a WorkSpec and a constraint state when capabilities
 * change.
 */
package app.network;

import app.work.WorkSpec;

public interface NetworkCallbackListener {
  void onCapabilitiesChanged(WorkSpec spec, androidx.work.impl.constraints.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2 state);
}

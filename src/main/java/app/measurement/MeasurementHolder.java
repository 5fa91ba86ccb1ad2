/*
 * Immutable holder for one zzdf value set at construction.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzdf;

public final class MeasurementHolder {
	public final zzdf value;

	public MeasurementHolder(zzdf value) {
		this.value = value;
	}

}

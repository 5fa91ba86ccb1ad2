package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a measurement-library type that no served version declares publicly; the project only
 * holds one (app.measurement.MeasurementHolder), so it has no members.
 */
public class zzdf {
}

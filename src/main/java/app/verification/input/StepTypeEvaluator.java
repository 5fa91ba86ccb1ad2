package app.verification.input;

import android.animation.TypeEvaluator;

public final class StepTypeEvaluator implements TypeEvaluator {

    // Switches from the start value to the end value at the halfway point
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        // A fraction of exactly 0.5 still yields the start value.
        return fraction <= 0.5f ? startValue : endValue;
    }
}

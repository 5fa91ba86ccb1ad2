/*
 * Loads a MIDI extractor class by name through reflection and returns its no-argument constructor.
 * As a consumer, it tells a result's callback that data was cleared.
 */
package app.message;

import io.reactivex.functions.Consumer;
import media.BillingResult;
import media.FactoryDefaults;

import app.callback.ConversationActionCallback;

import java.lang.reflect.Constructor;

public final class MidiExtractorFactory implements Consumer<Object>, FactoryDefaults.DismissClickListener.Listener {
    @Override
    public final Constructor loadConstructor() throws ClassNotFoundException, NoSuchMethodException {
        int[] iArr = FactoryDefaults.TYPES;
        // A missing class raises ClassNotFoundException, and asSubclass throws ClassCastException
        // if the class is not a BillingResult.
        return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(BillingResult.class).getConstructor(new Class[0]);
    }

    @Override
    public final void accept(Object obj) {
        results.ResultWrapper resultWrapper = (results.ResultWrapper) obj;
        ConversationActionCallback conversationActionCallback = resultWrapper.callback;
        if (conversationActionCallback != null) {
            // A null flags field throws NullPointerException here, so the callback is not
            // notified.
            resultWrapper.flags.getClass();
            conversationActionCallback.onDataCleared();
        }
    }
}

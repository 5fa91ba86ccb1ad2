/*
 * Masks text for display by wrapping the source in a CharSequence whose length comes from the
 * source but whose characters are all bullets.
 */
package app.verification.input;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public final class BulletPasswordTransformation extends PasswordTransformationMethod {

    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        return new BulletSequence(source);
    }

    // Masks every character with a bullet while keeping the source length
    public final class BulletSequence implements CharSequence {

        /**
         * The text is kept only for its length and for slicing, so positions in the view still
         * match the real input.
         */
        public CharSequence text;

        public BulletSequence(CharSequence source) {
            this.text = source;
        }

        @Override
        public final int length() {
            return text.length();
        }

        @Override
        public final char charAt(int index) {
            // For example, "1234" has length 4 and reads back as four bullets.
            return '•';
        }

        @Override
        public final CharSequence subSequence(int start, int end) {
            // Slices stay masked because they are wrapped again.
            return new BulletSequence(text.subSequence(start, end));
        }
    }
}

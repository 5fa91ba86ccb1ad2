/*
 * Marker class with no fields, so only its type carries meaning to a receiver.
 */
package com.app.sytetix.appbeans.events;

public final class UIFbPreviewShowHideEvent {
}

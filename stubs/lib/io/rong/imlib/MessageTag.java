// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imlib;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Names a MessageContent type on the wire; the flag says whether it is stored (ISPERSISTED), also counted as unread
// (ISCOUNTED), only passed on live (STATUS), or just delivered (NONE).
@Retention(RetentionPolicy.RUNTIME)
public @interface MessageTag {
    int NONE = 0;
    int ISPERSISTED = 1;
    int ISCOUNTED = 3;
    int STATUS = 16;

    String value();

    int flag() default ISCOUNTED;
}

// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imlib;

public class NativeObject {
    // A message as the SDK stores it: its content as encoded bytes.
    public static class Message {
        private byte[] content;

        public byte[] getContent() { return content; }
    }
}

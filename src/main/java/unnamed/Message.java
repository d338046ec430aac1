/*
 * A message is either outgoing, built from the command alone and filled through writer(), or
 * incoming, wrapping received bytes for reader(). In each case the other stream stays null.
 * getData returns a new copy of the bytes written so far for an outgoing message, and the received
 * array itself for an incoming one.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/** One packet: a command and its data, written to send or read when received. */
public final class Message {

    public byte command;
    private ByteArrayOutputStream written;
    private DataOutputStream writer;
    private byte[] data;
    private DataInputStream reader;

    public Message(byte command) {
        this.command = command;
        written = new ByteArrayOutputStream();
        writer = new DataOutputStream(written);
    }

    public Message(byte command, byte[] data) {
        this.command = command;
        this.data = data;
        reader = new DataInputStream(new ByteArrayInputStream(data));
    }

    public DataOutputStream writer() {
        return writer;
    }

    public DataInputStream reader() {
        return reader;
    }

    public byte[] getData() {
        return written != null ? written.toByteArray() : data;
    }
}

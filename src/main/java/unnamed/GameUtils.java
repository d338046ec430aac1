/*
 * Static helpers shared by the game: random numbers from one shared Random, reading byte blocks
 * prefixed with an int length, string replace and split, number and duration formatting, and
 * handing SMS and URL requests to the platform. The Random is created by cinitclone in the static
 * initializer and dropped by clears. The random methods therefore need cinitclone to have run
 * after any clears.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Random;

import game.NHQuyet;
import game.ObjectList;
import game.SmsSender;
import game.Static;
import main.GameMidlet;

public final class GameUtils {
    
    private static Random random;
    
    /**
     * Returns 0 to bound-1; bound must be positive or nextInt throws.
     */
    public static int randomBelow(int bound) {
        return random.nextInt(bound);
    }
    
    /**
     * Yields -7 through 6, since nextInt(14) gives 0 to 13.
     */
    public static int randomOffset() {
        return -7 + random.nextInt(14);
    }
    
    /**
     * Reads a 4-byte size and then exactly that many bytes, in chunks of at most 4096, so a large
     * declared size does not allocate its full buffer up front. A negative size fails with
     * IOException, and a stream that ends early fails with EOFException. A size of 0 returns an
     * empty array.
     */
    private static byte[] readSized(DataInputStream stream) throws IOException {
        int size = stream.readInt();
        if (size < 0) {
            throw new IOException("invalid size " + size);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(size, 4096));
        byte[] chunk = new byte[Math.min(size, 4096)];
        int remaining = size;
        while (remaining > 0) {
            int n = stream.read(chunk, 0, Math.min(remaining, chunk.length));
            if (n < 0) {
                throw new EOFException();
            }
            out.write(chunk, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }
    
    /**
     * Returns null when the block cannot be read, so callers must check for it.
     */
    public static byte[] readSizedBytes(Message in) {
        try {
            return readSized(in.reader());
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    public static byte[] readSizedBytesCopy(Message in) {
        try {
            return readSized(in.reader());
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    public static byte[] readSizedBytesFromStream(DataInputStream stream) {
        try {
            return readSized(stream);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Replaces each non-overlapping occurrence from left to right; for example,
     * replaceAll("a-b-c", "-", "+") gives "a+b+c". The token must not be empty, since indexOf("")
     * is 0 and the source would never shrink.
     */
    public static String replaceAll(String source, String token, String replacement) {
        StringBuffer result = new StringBuffer();
        int pos;
        while ((pos = source.indexOf(token)) != -1) {
            result.append(source.substring(0, pos) + replacement);
            source = source.substring(pos + token.length());
        }
        result.append(source);
        return result.toString();
    }
    
    /**
     * Inserts a dot before every third digit counted from the right and keeps a leading minus. In
     * "-1234567", the digit at distance 3 from the end gets "4." and the one at distance 6 gets
     * "1.", so the result is "-1.234.567".
     */
    public static String formatThousands(String value) {
        String result = "";
        String prefix = "";
        if (value.equals("")) {
            return result;
        }
        if (value.charAt(0) == '-') {
            prefix = "-";
            value = value.substring(1);
        }
        for (int i = value.length() - 1; i >= 0; i--) {
            if ((value.length() - 1 - i) % 3 != 0 || value.length() - 1 - i <= 0) {
                result = value.charAt(i) + result;
            } else {
                result = value.charAt(i) + "." + result;
            }
        }
        return prefix + result;
    }
    
    /**
     * Passes SmsSender two Actions bound to the game's action listener with different ids, so the
     * listener can tell them apart.
     */
    public static void sendSms(String message, short port) {
        SmsSender.send(message, "sms://" + port,
                new Action("", main.Game.getActionListener(), 88827, null),
                new Action("", main.Game.getActionListener(), 88828, null));
    }
    
    /**
     * The midlet is destroyed in the finally block whether or not the platform request succeeds.
     */
    public static void openPlatformUrl(String url) {
        try {
            GameMidlet.instance.platformRequest(url);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            GameMidlet.instance.notifyDestroyed();
        }
    }
    
    /**
     * Shows the two largest units: days and hours, hours and minutes, or zero-padded mm:ss. For
     * example, 3725 seconds is 62 minutes and 5 seconds, which becomes 1 hour 2 minutes and gives
     * "1h2'"; 125 gives "02:05".
     */
    public static String formatDuration(int seconds) {
        int minutes = 0;
        if (seconds >= 60) {
            minutes = seconds / 60;
            seconds %= 60;
        }
        int hours = 0;
        if (minutes >= 60) {
            hours = minutes / 60;
            minutes %= 60;
        }
        int days = 0;
        if (hours >= 24) {
            days = hours / 24;
            hours %= 24;
        }
        String result = "";
        if (days > 0) {
            result += days;
            result += "d";
            result += hours;
            result += "h";
        } else if (hours > 0) {
            result += hours;
            result += "h";
            result += minutes;
            result += "\'";
        } else {
            result = result + ((minutes > 9) ? String.valueOf(minutes) : ("0" + minutes)) + ":";
            result += ((seconds > 9) ? String.valueOf(seconds) : ("0" + seconds));
        }
        return result;
    }
    
    /**
     * Always returns at least one element; "a,,b" split on "," gives "a", "", "b", and a trailing
     * delimiter adds a final empty string. The delimiter must not be empty.
     */
    public static String[] splitString(String source, String delimiter) {
        ObjectList segments = new ObjectList();
        int pos;
        while ((pos = source.indexOf(delimiter)) >= 0) {
            segments.addElement(source.substring(0, pos));
            source = source.substring(pos + delimiter.length());
        }
        segments.addElement(source);
        String[] parts = new String[segments.size()];
        if (segments.size() > 0) {
            for (int i = 0; i < segments.size(); i++) {
                parts[i] = (String) segments.elementAt(i);
            }
        }
        return parts;
    }
    
    public static void _clears() {
        random = null;
    }
    
    /**
     * After this, the random methods fail until cinitclone runs again.
     */
    public static void clears() {
        random = null;
    }
    
    public static void _cinitclone() {
        random = new Random();
    }
    
    public static void cinitclone() {
        NHQuyet.regClass(36);
        _cinitclone();
    }
    
    static {
        Static.regClass(20);
        cinitclone();
    }
}

/*
 * Tests GameUtils through the booted emulator. One test sends SMS messages and waits for the
 * resulting dialog titles, one covers each branch of the duration and thousands formatters, and
 * one reads length-prefixed bytes from a Message.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import MrAn.ResourceLoader;
import game.SmsSender;
import main.Emulator;
import main.Game;

public class GameUtilsTest {

    @Test
    public void anSmsEndsInADialogSayingItWasSentOrFailed() throws Exception {
        Emulator.boot();
        GameUtils.sendSms("hello", (short) 8785);
        Emulator.waitFor(() -> "SMS sent".equals(Game.currentScreen.title));
        SmsSender.send("hello", "sms://", new Action("", Game.getActionListener(), 88827, null),
                new Action("", Game.getActionListener(), 88828, null));
        Emulator.waitFor(() -> "SMS failed".equals(Game.currentScreen.title));
    }

    @Test
    public void formatDurationAndFormatThousandsTakeEachBranch() {
        // Read as seconds, the expected strings fit: 90000 = 86400 + 3600 gives 1d1h, 3700 = 3600
        // + 100 gives 1h1' with the leftover 40 dropped, 754 = 12·60 + 34 gives 12:34, and 65
        // gives 01:05 with both fields padded.
        assertEquals("1d1h", GameUtils.formatDuration(90000));
        assertEquals("1h1'", GameUtils.formatDuration(3700));
        assertEquals("12:34", GameUtils.formatDuration(754));
        assertEquals("01:05", GameUtils.formatDuration(65));
        assertEquals("", GameUtils.formatThousands(""));
        assertEquals("123", GameUtils.formatThousands("123"));
        // Digits are grouped in threes from the right with dots, and the leading minus is kept.
        assertEquals("-1.234.567", GameUtils.formatThousands("-1234567"));
    }

    @Test
    public void sizedReadsTakeTheirSizeAndRefuseANegativeOne() {
        // The first four bytes form the size, 0,0,0,2 = 2, so the two bytes that follow are
        // returned.
        assertArrayEquals(new byte[] {7, 8}, GameUtils.readSizedBytes(new Message((byte) 1, new byte[] {0, 0, 0, 2, 7, 8})));
        // Four bytes of -1 give a size of -1, which yields null instead of an array.
        assertNull(GameUtils.readSizedBytes(new Message((byte) 1, new byte[] {-1, -1, -1, -1})));
        assertNotNull(new ResourceLoader().getRes());
    }
}

/*
 * main stores the screen size in a system property and runs this class through JUnitCore, so that
 * Robolectric's runner sets up Android before run starts; the exit code follows the result. run
 * builds a Device of that size and reads commands until end of input or "quit". After each valid
 * command it prints the screen, the finishing flag, the stored record and sound, and any intents
 * started since.
 */
package uz.sherkulov.center;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The start: runs MainActivity on the stand-in device, on a screen of the size given as the
 * argument (480x800 if none), and takes one command a line from standard input.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        System.setProperty("screen", args.length > 0 ? args[0] : "480x800");
        System.exit(new JUnitCore().run(Start.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws IOException {
        // A malformed size argument fails here, before any command is read.
        String[] size = System.getProperty("screen").split("x");
        Device device = new Device(Integer.parseInt(size[0]), Integer.parseInt(size[1]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            String[] word = line.trim().split("\\s+");
            try {
                switch (word[0]) {
                    case "tap": device.tap(Integer.parseInt(word[1]), Integer.parseInt(word[2])); break;
                    case "wait": device.waitFor(Float.parseFloat(word[1])); break;
                    case "back": device.back(); break;
                    case "pause": device.pause(); break;
                    case "resume": device.resume(); break;
                    // Unknown words, empty lines and bad numbers (NumberFormatException is an
                    // IllegalArgumentException) all print the usage line, as do missing arguments
                    // through IndexOutOfBoundsException.
                    default: throw new IllegalArgumentException();
                }
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                System.out.println("commands: tap X Y, wait SECONDS, back, pause, resume, quit");
                continue;
            }
            System.out.println("screen: " + device.activity.game.getScreen().getClass().getSimpleName()
                    + ", finishing: " + device.activity.isFinishing()
                    + ", record: " + Prefs.pref.getInteger("record", 0)
                    + ", sound: " + Prefs.pref.getBoolean("sound", true));
            // startedActivities drains the queue, so each intent is printed once; newlines in
            // share text are escaped to keep one line each.
            for (Intent started : device.startedActivities()) {
                String text = started.getStringExtra(Intent.EXTRA_TEXT);
                System.out.println("started: " + started.getAction() + " "
                        + (text == null ? started.getDataString() : text.replace("\n", "\\n")));
            }
        }
        device.stop();
    }
}

package uz.sherkulov.center;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Launches the app on a 480x800 device with no stored preferences before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    Device device;

    @Before
    public void launch() {
        device = new Device(480, 800);
        device.onGlThread(() -> {
            Prefs.pref.clear();
            Prefs.pref.flush();
            Prefs.load();
        });
    }

    @After
    public void shutDown() {
        device.stop();
    }
}

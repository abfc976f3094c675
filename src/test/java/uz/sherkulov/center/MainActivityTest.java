/*
 * Builds MainActivity through Robolectric, with no GL thread, and checks the window's system UI
 * flags and how boshqaga.showIA moves the ad counters.
 */
package uz.sherkulov.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void resumeSetsImmersiveFlags() {
        assertEquals(0x1706, activity.getWindow().getDecorView().getSystemUiVisibility());
    }

    @Test
    public void interstitialIsShownWhenLoadedAndElseRequested() {
        // The asserts expect this call to show an ad loaded during setup, and the next one,
        // finding none, to request a new ad that loadAd marks loaded at once.
        activity.game.boshqaga.showIA();
        assertEquals(6, activity.game.nechtaYutqazishiKerak);
        assertEquals(0, activity.game.nechtaYutqazdi);
        assertFalse(activity.ad.isLoaded());

        activity.game.nechtaYutqazdi = 6;
        activity.game.boshqaga.showIA();
        assertEquals(6, activity.game.nechtaYutqazishiKerak);
        assertEquals(6, activity.game.nechtaYutqazdi);
        assertTrue(activity.ad.isLoaded());
    }
}

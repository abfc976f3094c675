/*
 * Drives the game end to end through the simulated 480x800 device from AppTest: each test taps
 * screen pixels, waits for the GL thread with waitUntil or waitFor, then checks the screen, Stol
 * fields, Prefs and the intents the activity started. The helpers share the device field and the
 * played list. play moves from the menu to a GameScreen, hit forces one collision, and
 * recordSounds swaps the win and lose sounds for proxies that log into played. Any test that reads
 * stol() must call play first.
 */
package uz.sherkulov.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.badlogic.gdx.audio.Sound;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** One test a job, run by taps at the buttons' pixels on the 480x800 device. */
public class JobsTest extends AppTest {
    /**
     * Holds sound names in the order they were played; JUnit makes a fresh instance per test, so
     * it starts empty in each.
     */
    private final List<String> played = new ArrayList<>();

    private Stol stol() {
        // The cast throws ClassCastException while the menu is showing, so this is only valid
        // after play.
        return ((GameScreen) device.activity.game.getScreen()).stol;
    }

    private void play() {
        // The tap lands on the menu's play button; the wait is needed because the screen switch
        // happens later, on the GL thread.
        device.tap(240, 350);
        device.waitUntil(() -> device.activity.game.getScreen() instanceof GameScreen);
    }

    /** Puts row 5's balls, standing, where the piece lands; the next tap costs a life. */
    private void hit() {
        // The balls are changed on the GL thread so the render loop does not update them at the
        // same moment; index 4 is row 5.
        device.onGlThread(() -> {
            for (Shar s : stol().qatorlar[4].sharlar) {
                s.alfa = 180;
                s.tezligi = 0;
            }
        });
        // The count is taken before the tap so the wait below can see it drop by one.
        int lives = stol().joni;
        device.tap(240, 400);
        // Also waits for odam to stand again, or for the game to leave UYNAYAPTI, so the next hit
        // starts from a settled state.
        device.waitUntil(() -> stol().joni < lives
                && (stol().odam.state == Odam.TURIBDI || stol().state != Stol.UYNAYAPTI));
    }

    /** Records which of the win and lose sounds the game plays. */
    private void recordSounds() {
        device.onGlThread(() -> {
            Assets.win = recorder("win");
            Assets.lose = recorder("lose");
        });
    }

    private Sound recorder(String name) {
        // play returns a long, so long methods get 0L; returning null there would fail when it is
        // unboxed.
        return (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] {Sound.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("play")) played.add(name);
                    return method.getReturnType() == long.class ? 0L : null;
                });
    }

    private Intent onlyStarted() {
        List<Intent> started = device.startedActivities();
        // Fails unless exactly one activity start was recorded.
        assertEquals(1, started.size());
        return started.get(0);
    }

    @Test
    public void launchLoadsTheAssetSetForTheScreenHeight() {
        // Each row is width, height and two divisors; for example 720x1280 expects 60/96 = 0.625
        // and 140/224 = 0.625, while 480x800 expects scale 1.
        int[][] sets = {{480, 800, 60, 140}, {720, 1280, 96, 224}, {1080, 1920, 144, 336}, {1440, 2560, 192, 448}};
        for (int[] set : sets) {
            device.stop();
            device = new Device(set[0], set[1]);
            assertTrue(device.activity.game.getScreen() instanceof MenuScreen);
            assertEquals(60f / set[2], Assets.font_logo.getScaleX(), 1e-6);
            assertEquals(140f / set[3], Assets.font_over_score.getScaleX(), 1e-6);
            assertEquals(5, Assets.chiziqlar.size);
        }
    }

    @Test
    public void menuSoundFlipsAndSavesSound() {
        device.tap(90, 540);
        assertFalse(Prefs.sound);
        // The default is the opposite of the expected value, so a missing key fails the assertion.
        assertFalse(Prefs.pref.getBoolean("sound", true));
        device.tap(90, 540);
        assertTrue(Prefs.pref.getBoolean("sound", false));
    }

    @Test
    public void menuRateOpensTheStorePage() {
        device.tap(240, 540);
        Intent rate = onlyStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.jump2center", rate.getDataString());
    }

    @Test
    public void menuShareSendsTheRecommendation() {
        device.tap(390, 540);
        Intent share = onlyStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("I recomend to play #JUMP2CENTER."));
    }

    @Test
    public void menuBackSavesAndCloses() {
        device.onGlThread(() -> Prefs.record = 7);
        device.back();
        assertTrue(device.activity.isFinishing());
        assertEquals(7, Prefs.pref.getInteger("record", 0));
    }

    @Test
    public void playOpensANewGame() {
        play();
        assertEquals(0, stol().ochko);
        assertEquals(3, stol().joni);
        assertEquals(Stol.UYNAYAPTI, stol().state);
    }

    @Test
    public void jumpsToTheCentreScoreGiveALifeBackAndStoreTheRecord() {
        play();
        // One hit first drops joni to 2, so the centre score below can be seen restoring it to 3.
        hit();
        device.onGlThread(() -> {
            // With every ball gone, the six jumps below cannot collide.
            for (Qator q : stol().qatorlar) q.sharlar.clear();
        });
        // Rows count down from 5 to 0 as the jump row moves toward the centre; the last jump
        // scores instead of stopping on a row.
        for (int row = 5; row >= 0; row--) {
            device.tap(240, 400);
            int target = row;
            device.waitUntil(() -> stol().sakrashQatori == target && stol().odam.state == Odam.TURIBDI
                    || stol().ochko > 0);
        }
        device.waitUntil(() -> stol().ochko == 1);
        assertEquals(3, stol().joni);
        assertTrue(stol().qatorlar[0].sharlar.size() >= 2);
        device.waitUntil(() -> Prefs.pref.getInteger("record", 0) == 1);
    }

    @Test
    public void hitsCostLivesAndTheThirdEndsTheGameWithTheLoseSound() {
        play();
        recordSounds();
        // With a stored record of 1 and a score of 0 this game ends with the lose sound, while the
        // next test, which sets no record, hears win.
        device.onGlThread(() -> Prefs.set_rekord(1));
        hit();
        assertEquals(2, stol().joni);
        assertEquals(240, stol().odam.balandligi, 0);
        hit();
        hit();
        assertEquals(Stol.YUTQAZAYAPTI, stol().state);
        device.waitUntil(() -> stol().state == Stol.GAME_OVER);
        // Gives the sound time to play after GAME_OVER is reached.
        device.waitFor(0.1f);
        assertEquals(List.of("lose"), played);
    }

    @Test
    public void gameOverButtonsWorkAfterTheFirstFifthOfASecond() {
        play();
        recordSounds();
        for (int i = 0; i < 3; i++) hit();
        device.waitUntil(() -> stol().state == Stol.GAME_OVER);
        // A tap this early is ignored, so the state must still be GAME_OVER afterwards.
        device.tap(240, 400);
        device.waitFor(0.2f);
        assertEquals(Stol.GAME_OVER, stol().state);
        assertEquals(List.of("win"), played);

        // The game-over buttons sit at y 660: sound at x 90, rate at 240, share at 390.
        device.tap(90, 660);
        assertFalse(Prefs.pref.getBoolean("sound", true));
        device.tap(240, 660);
        assertEquals(Intent.ACTION_VIEW, onlyStarted().getAction());
        device.onGlThread(() -> Prefs.set_rekord(4));
        device.tap(390, 660);
        assertTrue(onlyStarted().getStringExtra(Intent.EXTRA_TEXT).startsWith("I scored 4 points"));

        // Past the 0.2 s guard, a centre tap starts a new game with full lives.
        device.tap(240, 400);
        device.waitUntil(() -> stol().state == Stol.UYNAYAPTI);
        assertEquals(3, stol().joni);
        assertEquals(4, Prefs.record);
    }

    @Test
    public void theThirdLossAsksForTheInterstitial() {
        play();
        for (int loss = 1; loss <= 3; loss++) {
            // With one life left, a single hit ends each game.
            device.onGlThread(() -> stol().joni = 1);
            hit();
            device.waitUntil(() -> stol().state == Stol.GAME_OVER);
            device.waitFor(0.3f);
            // The count is checked only for the first two losses; the third resets it to 0 and
            // raises the threshold to 6.
            if (loss < 3) assertEquals(loss, device.activity.game.nechtaYutqazdi);
            device.tap(240, 400);
        }
        assertEquals(6, device.activity.game.nechtaYutqazishiKerak);
        assertEquals(0, device.activity.game.nechtaYutqazdi);
        assertFalse(device.activity.ad.isLoaded());
    }

    @Test
    public void pauseHoldsTheGameAndTheNextTapOnlyResumes() {
        play();
        device.pause();
        device.resume();
        // Sampled after resume; an unchanged value 0.2 s later shows the game is held.
        float alfa = stol().qatorlar[0].sharlar.get(0).alfa;
        device.waitFor(0.2f);
        assertEquals(alfa, stol().qatorlar[0].sharlar.get(0).alfa, 0);
        device.tap(240, 400);
        device.waitFor(0.1f);
        // A jump would have lowered sakrashQatori from 6, so this tap only resumed the game.
        assertEquals(6, stol().sakrashQatori);
        assertTrue(alfa != stol().qatorlar[0].sharlar.get(0).alfa);
    }

    @Test
    public void backInTheGameSavesAndReturnsToTheMenu() {
        play();
        device.onGlThread(() -> Prefs.record = 7);
        device.back();
        assertTrue(device.activity.game.getScreen() instanceof MenuScreen);
        assertFalse(device.activity.isFinishing());
        assertEquals(7, Prefs.pref.getInteger("record", 0));
    }

    @Test
    public void storedPreferencesAreReadAtTheNextStart() {
        device.tap(90, 540);
        device.onGlThread(() -> Prefs.set_rekord(5));
        device.stop();
        // The in-memory values are overwritten so the new device can only get 5 and sound off by
        // reading them from storage.
        Prefs.sound = true;
        Prefs.record = 0;
        device = new Device(480, 800);
        assertFalse(Prefs.sound);
        assertEquals(5, Prefs.record);
    }
}

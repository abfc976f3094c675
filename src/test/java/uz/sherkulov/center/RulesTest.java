/*
 * Exercises Stol, Qator, Odam, Shar, SharFab, Prefs and CenterGame directly with chosen update
 * steps, inside the app AppTest launches so Gdx and Prefs are ready. Where random rows matter,
 * MathUtils.random is reseeded so init gives the same layout on every run.
 */
package uz.sherkulov.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.MathUtils;

import org.junit.Test;

/** The game's rules, run with fixed time steps and a seeded MathUtils.random inside the launched app. */
public class RulesTest extends AppTest {

    /** A table whose rows hold one standing ball at each given angle. */
    private static Stol stolWithBalls(float alfa) {
        // Each row's random balls are replaced by one with speed 0, so nothing moves: angle 0
        // keeps the path clear, 180 is where the piece meets it.
        Stol stol = new Stol();
        for (Qator q : stol.qatorlar) {
            q.sharlar.clear();
            q.sharlar.add(new Shar(q.radius, alfa, 0));
        }
        return stol;
    }

    @Test
    public void stolIgnoresTapsWhileMovingAndAtTheCentre() {
        Stol stol = stolWithBalls(0);
        stol.bosildi();
        // The second tap comes while the piece is still moving and is ignored, so sakrashQatori
        // goes from 6 only to 5.
        stol.bosildi();
        assertEquals(5, stol.sakrashQatori);
        stol.update(1);
        stol.sakrashQatori = 0;
        stol.bosildi();
        assertEquals(0, stol.sakrashQatori);
    }

    @Test
    public void stolReachingTheCentreScoresGivesALifeUpToThreeAndDealsNewRows() {
        Stol stol = stolWithBalls(0);
        // Starting at 2 lives, the first score raises joni to 3 and the second must leave it at 3.
        stol.joni = 2;
        for (int score = 1; score <= 2; score++) {
            stol.odam.init();
            // Height 20 puts the piece at the centre, so one short update scores.
            stol.odam.balandligi = 20;
            stol.update(0.01f);
            assertEquals(score, stol.ochko);
            assertEquals(3, stol.joni);
            assertEquals(6, stol.sakrashQatori);
            for (Qator q : stol.qatorlar) assertTrue(q.sharlar.size() >= 2);
        }
        // Over 100 seeds, at most two rows may be dealt exactly two balls.
        for (int seed = 0; seed < 100; seed++) {
            MathUtils.random.setSeed(seed);
            stol.initQatorlar();
            int twoBallRows = 0;
            for (Qator q : stol.qatorlar) if (q.sharlar.size() == 2) twoBallRows++;
            assertTrue(twoBallRows <= 2);
        }
    }

    @Test
    public void stolHitCostsOneLifeAFrameAndTheLastEndsTheGameAfterHalfASecond() {
        Stol stol = stolWithBalls(180);
        stol.odam.balandligi = 170;
        stol.update(0.001f);
        stol.update(0.001f);
        // Two frames at the hitting height lower joni only from 3 to 2.
        assertEquals(2, stol.joni);

        stol = stolWithBalls(180);
        stol.joni = 1;
        stol.odam.balandligi = 200;
        stol.update(0.001f);
        assertEquals(Stol.YUTQAZAYAPTI, stol.state);
        // The game must still be losing after 0.4 s and over after 0.6 s, so the change comes in
        // between.
        stol.update(0.4f);
        assertEquals(Stol.YUTQAZAYAPTI, stol.state);
        stol.update(0.2f);
        assertEquals(Stol.GAME_OVER, stol.state);
    }

    @Test
    public void qatorCollisionSkipsAReturningPieceAndTakesTheShortAngle() {
        Qator qator = new Qator(5);
        // The ball at 359 and the piece at 1 are 2 degrees apart across zero, so the short way
        // round is expected to count as a hit.
        qator.sharlar.add(new Shar(qator.radius, 359, 0));
        Odam odam = new Odam(200, 1);
        assertTrue(qator.tekshir(odam));
        odam.qaytar();
        assertFalse(qator.tekshir(odam));
    }

    @Test
    public void qatorSpacesBallsEvenlyAndSpeedsUpWithTheScore() {
        Qator qator = new Qator(3);
        MathUtils.random.setSeed(3);
        qator.init(0, 4);
        float slow = Math.abs(qator.tezlik);
        for (int i = 1; i < 4; i++) {
            // Adding 360 before the modulo keeps the gap positive when the angles wrap; four balls
            // should sit 90 degrees apart.
            float gap = (qator.sharlar.get(i - 1).alfa - qator.sharlar.get(i).alfa + 360) % 360;
            assertEquals(90, gap, 1e-3);
        }
        // The same seed gives the same random part, so score 10 must add exactly 30 to the speed's
        // magnitude.
        MathUtils.random.setSeed(3);
        qator.init(10, 4);
        assertEquals(slow + 30, Math.abs(qator.tezlik), 1e-3);
    }

    @Test
    public void odamStopsAtItsRowAndReturnsToTheStartIn03Seconds() {
        // The piece starts at height 240 and angle 180; after sakrat(3, 50) it should stop at 120.
        Odam odam = new Odam(240, 180);
        odam.sakrat(3, 50);
        odam.update(1);
        assertEquals(120, odam.balandligi, 0);
        assertEquals(Odam.TURIBDI, odam.state);
        odam.update(0.5f);
        odam.qaytar();
        odam.update(0.15f);
        assertTrue(odam.balandligi > 120 && odam.balandligi < 240);
        odam.update(0.15f);
        assertEquals(240, odam.balandligi, 0);
        assertEquals(180, odam.alfa, 0);
        assertEquals(Odam.TURIBDI, odam.state);
    }

    @Test
    public void sharAngleWrapsBothWays() {
        // 350 + 30 wraps to 20, and 10 - 30 wraps to 340.
        Shar forward = new Shar(200, 350, 30);
        forward.update(1);
        assertEquals(20, forward.alfa, 1e-3);
        Shar back = new Shar(200, 10, -30);
        back.update(1);
        assertEquals(340, back.alfa, 1e-3);
    }

    @Test
    public void sharFabHandsOutAGivenBackBallReinitialised() {
        Shar given = new Shar(200, 10, 30);
        SharFab.ol(given);
        Shar got = SharFab.ber(40, 90, 5);
        // The pool may hand out other balls first, so the loop keeps asking, up to 1000 times.
        for (int i = 0; i < 1000 && got != given; i++) got = SharFab.ber(40, 90, 5);
        assertSame(given, got);
        assertEquals(40, got.balandligi, 0);
        assertEquals(90, got.alfa, 0);
        assertEquals(5, got.tezligi, 0);
        assertEquals(4, got.radius, 0);
    }

    @Test
    public void prefsStoreOnlyAHigherRecord() {
        Prefs.set_rekord(5);
        // A lower record is ignored, in memory and in storage.
        Prefs.set_rekord(3);
        assertEquals(5, Prefs.record);
        assertEquals(5, Prefs.pref.getInteger("record", 0));
    }

    @Test
    public void centerGameRaisesTheAdThresholdByThreeAfterEachInterstitial() {
        // A null argument is enough to test the ad counters: 3 losses lead to a threshold of 6,
        // then 9.
        CenterGame game = new CenterGame(null);
        game.nechtaYutqazdi = 3;
        game.reklamaKursatdi();
        assertEquals(6, game.nechtaYutqazishiKerak);
        assertEquals(0, game.nechtaYutqazdi);
        game.reklamaKursatdi();
        assertEquals(9, game.nechtaYutqazishiKerak);
    }
}

/*
 * Runs a round of play on a Stol object and then shows a game-over panel, moving between the
 * states GAME, GAME_PAUSE and GAME_OVER. Only in GAME does render advance stol. In both GAME and
 * GAME_PAUSE it draws the score, the best score and the heart row before letting stol draw itself.
 * When stol reports its own GAME_OVER, the screen counts the loss, may request an interstitial and
 * plays a win or lose sound. touchDown passes taps to stol during play, while touchUp resumes a
 * paused game or handles the game-over buttons.
 */
package uz.sherkulov.center;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class GameScreen extends InputAdapter implements Screen {

    private static final int GAME = 0;
    private static final int GAME_OVER = 1;
    private static final int GAME_PAUSE = 2;

    private CenterGame game;
    private OrthographicCamera camera;
    private SpriteBatch batch;
    private ShapeRenderer shapeRenderer;
    /**
     * The view height is fixed and w follows the device's aspect ratio, so all layout is in these
     * camera units, not pixels.
     */
    private float h = Sonlar.EKRAN_BALANDLIGI;
    private float w;
    private int state;
    Stol stol;

    private Rectangle rect_o_restart;
    private Rectangle rect_o_sound;
    private Rectangle rect_o_rate;
    private Rectangle rect_o_share;

    private int record = Prefs.record;
    private String recordString = "" + record;
    private int ochko = 0;
    private String ochkoString = "" + ochko;
    private BitmapFont.TextBounds bound;
    private float time;

    Vector3 touchPos = new Vector3();

    public GameScreen(CenterGame game) {
        this.game = game;
        state = GAME;
        // If h were 800, a 1080x1920 screen would give w = 800*1080/1920 = 450. The camera is
        // centred on the origin, so x would run from -225 to 225.
        w = h * Gdx.graphics.getWidth() / Gdx.graphics.getHeight();
        camera = new OrthographicCamera(w, h);
        batch = new SpriteBatch();
        shapeRenderer = new ShapeRenderer();
        stol = new Stol();
        // Each hit box is 10 units larger on every side than its image in the GAME_OVER drawing.
        // Restart, for example, is drawn 140 wide from -70 and tested 160 wide from -80.
        rect_o_restart = new Rectangle(-80, -80, 160, 160);
        rect_o_sound = new Rectangle(-220, -310, 140, 100);
        rect_o_rate = new Rectangle(-70, -310, 140, 100);
        rect_o_share = new Rectangle(80, -310, 140, 100);

    }

    @Override
    public void render(float delta) {

        if (state == GAME) {
            stol.update(delta);
        }

        Gdx.gl.glClearColor(0.10196078f, 0.83921569f, 0.99215686f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        if (state == GAME || state == GAME_PAUSE) {
            // The displayed score only moves up to stol.ochko, which is why a restart has to set
            // ochko back to 0 itself.
            if (stol.ochko > ochko) {
                ochko = stol.ochko;
                ochkoString = "" + ochko;
            }
            if (Prefs.record > record) {
                record = Prefs.record;
                recordString = "" + record;
            }
            batch.setProjectionMatrix(camera.combined);
            batch.begin();
            bound = Assets.font_ochko_title.getBounds("Score");
            // Labels are centred on x = -w/4 and +w/4, the middles of the left and right halves of
            // the view.
            Assets.font_ochko_title.draw(batch, "Score", -w / 4 - bound.width / 2, 350);
            bound = Assets.font_ochko.getBounds(ochkoString);
            Assets.font_ochko.draw(batch, ochkoString, -w / 4 - bound.width / 2, 310);
            bound = Assets.font_ochko_title.getBounds("Best");
            Assets.font_ochko_title.draw(batch, "Best", +w / 4 - bound.width / 2, 350);
            bound = Assets.font_ochko.getBounds(recordString);
            Assets.font_ochko.draw(batch, recordString, +w / 4 - bound.width / 2, 310);

            //joni soni
            batch.draw(stol.joni > 0 ? Assets.yurak : Assets.yurak_off, -60, 234, 35, 30);
            // Heart n is full while joni is greater than n-1. So joni 2 shows two full hearts and
            // one yurak_off, and any value above 3 still shows three full hearts.
            batch.draw(stol.joni > 1 ? Assets.yurak : Assets.yurak_off, -17.5f, 234, 35, 30);
            batch.draw(stol.joni > 2 ? Assets.yurak : Assets.yurak_off, +25, 234, 35, 30);

            if (state == GAME_PAUSE) {
                bound = Assets.font_ochko_title.getBounds("Touch to continue");
                Assets.font_ochko_title.draw(batch, "Touch to continue", -bound.width / 2, -300);
            }

            batch.end();

            batch.setProjectionMatrix(camera.combined);
            batch.begin();
            stol.render(batch);
            batch.end();
            // Passes the current score to Prefs on every frame of GAME and GAME_PAUSE, before the
            // game-over check below.
            Prefs.set_rekord(stol.ochko);

            // the table reports game over
            if (stol.state == Stol.GAME_OVER) {
                // nechtaYutqazdi is kept on the game object, so it lasts across GameScreen
                // instances. Because the test is >=, showIA is called on every loss while the
                // count is at or above nechtaYutqazishiKerak.
                game.nechtaYutqazdi++;
                if (game.nechtaYutqazdi >= game.nechtaYutqazishiKerak)
                    game.boshqaga.showIA();

                // Once the state is GAME_OVER, stol is no longer updated and this branch is not
                // entered again, so each loss is counted only once.
                state = GAME_OVER;
                time = 0;
                // A score strictly below the stored best plays lose. A score equal to it plays
                // win, which is what happens if set_rekord above has just raised the best to this
                // score.
                if (stol.ochko < Prefs.record) {
                    Assets.play_sound(Assets.lose);
                } else {
                    Assets.play_sound(Assets.win);
                }
            }
        } else if (state == GAME_OVER) {
            // time counts the seconds since game over so that touchUp can ignore the first 0.2 s.
            time += delta;
            batch.setProjectionMatrix(camera.combined);
            batch.begin();
            batch.draw(Assets.restart, -70, -70, 140, 140);
            batch.draw(Prefs.sound ? Assets.sound_on : Assets.sound_off, -210, -300, 120, 80);
            batch.draw(Assets.rate, -60, -300, 120, 80);
            batch.draw(Assets.share, 90, -300, 120, 80);
            bound = Assets.font_over_score_title.getBounds("Score");
            Assets.font_over_score_title.draw(batch, "Score", -bound.width / 2, 300);
            bound = Assets.font_over_score.getBounds(ochkoString);
            Assets.font_over_score.draw(batch, ochkoString, -bound.width / 2, 230);
            bound = Assets.font_over_score_title.getBounds("Best: " + Prefs.record);
            Assets.font_over_score_title.draw(batch, "Best: " + Prefs.record, -bound.width / 2, -120);
            batch.end();
        }
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(this);
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public void hide() {
        // Each screen is made anew, so one that is replaced is done with.
        dispose();
    }

    @Override
    public void pause() {
        // Only a running game is paused; render(0) draws one frame with the "Touch to continue"
        // prompt without advancing stol.
        if (state == GAME) {
            state = GAME_PAUSE;
            render(0);
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        batch.dispose();
        shapeRenderer.dispose();
    }

    @Override
    public boolean keyUp(int keycode) {
        // Saves preferences and swaps in a new menu; setScreen then calls hide, which disposes
        // this screen.
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
            Prefs.save();
            game.setScreen(new MenuScreen(game));
        }
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Only touchDown reaches stol, so the tap that resumes a paused game, handled in touchUp,
        // does not also count as a move.
        if (state == GAME) {
            stol.bosildi();
        }
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // A release within 0.2 s of game over is ignored, so a finger still down from the last tap
        // of play cannot press a button.
        if (state == GAME_OVER && time > 0.2f) {
            touchPos.set(screenX, screenY, 0);
            // unproject turns pixel coordinates, which have y pointing down, into the centred
            // camera units the rectangles use.
            camera.unproject(touchPos);
            if (rect_o_restart.contains(touchPos.x, touchPos.y)) {
                Assets.play_sound(Assets.button);
                Prefs.save();
                // stol.init() starts a new round on the same object, and ochko is zeroed here
                // because render only ever copies a larger score.
                stol.init();
                ochko = 0;
                ochkoString = "" + ochko;
                state = GAME;
            } else if (rect_o_sound.contains(touchPos.x, touchPos.y)) {
                // Flipping the flag before play_sound means the click is heard only when sound is
                // being switched on.
                Prefs.sound = !Prefs.sound;
                Assets.play_sound(Assets.button);
                Prefs.save();
            } else if (rect_o_rate.contains(touchPos.x, touchPos.y)) {
                Assets.play_sound(Assets.button);
                game.boshqaga.go();
            } else if (rect_o_share.contains(touchPos.x, touchPos.y)) {
                Assets.play_sound(Assets.button);
                // The shared text quotes the stored best score, not the score of this round.
                String funShr = "I scored " + Prefs.record + " points on #JUMP2CENTER.\nCan you beat me?\nhttps://play.google.com/store/apps/details?id=com.example.jump2center";
                game.boshqaga.share(funShr);
            }
        } else if (state == GAME_PAUSE) {
            // Any release while paused resumes play.
            state = GAME;
        }
        return false;
    }
}

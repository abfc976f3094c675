/*
 * Draws the title menu each frame: the best score in the top-right corner, the title, a PLAY
 * button, and sound, rate and share buttons, all in camera units centred on the origin. Apart from
 * layout it keeps no state of its own. The sound setting and best score come from Prefs, and the
 * images and fonts come from Assets, which must already be loaded. Taps are tested on touchUp, and
 * PLAY replaces this screen with a new GameScreen.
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

public class MenuScreen extends InputAdapter implements Screen {

    private CenterGame game;
    private OrthographicCamera camera;
    private SpriteBatch batch;
    private ShapeRenderer shapeRenderer;
    private float h = Sonlar.EKRAN_BALANDLIGI;
    private float w;

    private BitmapFont.TextBounds bound;

    private Rectangle rect_play;
    private Rectangle rect_sound;
    private Rectangle rect_rate;
    private Rectangle rect_share;


    Vector3 touchPos = new Vector3();

    public MenuScreen(CenterGame game) {
        this.game = game;
        // Sized the same way as GameScreen: fixed height h, width taken from the screen's aspect
        // ratio.
        w = h * Gdx.graphics.getWidth() / Gdx.graphics.getHeight();
        camera = new OrthographicCamera(w, h);
        batch = new SpriteBatch();
        shapeRenderer = new ShapeRenderer();
        // Each rectangle is 10 units larger on every side than its image. PLAY, for example, is
        // drawn at -150,0 and 300x100 and tested at -160,-10 and 320x120.
        rect_play = new Rectangle(-160, -10, 320, 120);
        rect_sound = new Rectangle(-220, -190, 140, 100);
        rect_rate = new Rectangle(-70, -190, 140, 100);
        rect_share = new Rectangle(80, -190, 140, 100);
    }

    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0.10196078f, 0.83921569f, 0.99215686f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        bound = Assets.font_best.getBounds("best: "+Prefs.record);
        // x = w/2 - 20 - width puts the text's right edge 20 units inside the right side of the
        // view. BitmapFont draws downward from y, so the top of the text sits 20 units below the
        // top.
        Assets.font_best.draw(batch, "best: "+Prefs.record, w/2-20-bound.width, h/2-20);
        bound = Assets.font_logo.getBounds("JUMP 2 CENTER");
        Assets.font_logo.draw(batch,"JUMP 2 CENTER",-bound.width/2,240);


        batch.draw(Assets.play,-150,0,300,100);
        bound = Assets.font_play.getBounds("PLAY");
        // The button image spans y 0 to 100, so drawing the text's top at 50 + height/2 puts its
        // middle at 50, the centre of the button.
        Assets.font_play.draw(batch,"PLAY",-bound.width/2,50+bound.height/2);

        batch.draw(Prefs.sound ?  Assets.sound_on: Assets.sound_off, -210, -180, 120, 80);
        batch.draw(Assets.rate, -60, -180, 120, 80);
        batch.draw(Assets.share, 90, -180, 120, 80);

        batch.end();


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
        // Saves preferences, then asks the application to exit.
        if(keycode == Input.Keys.BACK||keycode==Input.Keys.ESCAPE){
            Prefs.save();
            Gdx.app.exit();
        }
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {

        // Every release is tested, with no timing delay like the one on the game-over panel; a
        // touch outside all four boxes does nothing.
        touchPos.set(screenX, screenY, 0);
        camera.unproject(touchPos);
        if (rect_play.contains(touchPos.x, touchPos.y)){
            Assets.play_sound(Assets.button);
            // setScreen hides this screen, and its hide disposes it, so nothing here may be used
            // after this call.
            game.setScreen(new GameScreen(game));
        }
        else if (rect_sound.contains(touchPos.x, touchPos.y)){
            // As on the game-over panel, the click is heard only when sound is being switched on.
            Prefs.sound = !Prefs.sound;
            Assets.play_sound(Assets.button);
            Prefs.save();
        }
        else if (rect_rate.contains(touchPos.x, touchPos.y)){
            Assets.play_sound(Assets.button);
            game.boshqaga.go();
        }
        else if (rect_share.contains(touchPos.x, touchPos.y)){
            Assets.play_sound(Assets.button);
            String funShr = "I recomend to play #JUMP2CENTER. \nhttps://play.google.com/store/apps/details?id=com.example.jump2center";
            game.boshqaga.share(funShr);
        }

        return false;
    }

}

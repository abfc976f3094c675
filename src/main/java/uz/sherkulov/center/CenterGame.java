/*
 * Picks the asset pack by screen height (a 1920-tall screen loads _1920 with sizes 144 and 336),
 * loads Prefs and opens MenuScreen. It also counts losses against the threshold that triggers an
 * ad.
 */
package uz.sherkulov.center;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

public class CenterGame extends Game {
    public BoshqagaIntent boshqaga;
    public int nechtaYutqazdi;
    public int nechtaYutqazishiKerak;

    /**
     * Runs after an ad shows: each later ad needs three more losses (3, then 6, then 9).
     */
    public void reklamaKursatdi(){
        nechtaYutqazishiKerak+=3;
        nechtaYutqazdi = 0;
    }

    public CenterGame(BoshqagaIntent b){
        boshqaga = b;
        nechtaYutqazishiKerak = 3;
        nechtaYutqazdi = 0;
    }

    @Override
    public void create() {
        int h = Gdx.graphics.getHeight();
        if (h <= 800)
            Assets.load("_800",60,140);
        else if (h <= 1280)
            Assets.load("_1280",96,224);
        else if (h <= 1920)
            Assets.load("_1920",144,336);
        else
            Assets.load("_2560",192,448);

        Prefs.load();
        setScreen(new MenuScreen(this));
    }
}

/*
 * Loads the atlas regions, bitmap fonts and sounds that both screens use into public static fields
 * shared by the whole game. load must run before any screen renders or any getter below is called,
 * because every field stays null until then. The getters return the loaded regions themselves, and
 * play_sound plays an effect only when the sound setting in Prefs is on.
 */
package uz.sherkulov.center;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class Assets {
    public static TextureAtlas atlas;
    public static BitmapFont font_logo;
    public static BitmapFont font_play;
    public static BitmapFont font_best;
    public static BitmapFont font_ochko_title;
    public static BitmapFont font_ochko;
    public static BitmapFont font_over_score_title;
    public static BitmapFont font_over_score;
    public static Sound button;
    public static Sound sakra;
    public static Sound urildi;
    public static Sound marra;
    public static Sound win;
    public static Sound lose;

    /**
     * Every region named "doy" in the atlas, in the order findRegions returns them; chiziqBer
     * reads it by a 1-based index.
     */
    public static Array<TextureAtlas.AtlasRegion> chiziqlar;
    public static TextureRegion shar;
    public static TextureRegion urta;
    public static TextureRegion odam;
    public static TextureAtlas.AtlasRegion play;
    public static TextureAtlas.AtlasRegion rate;
    public static TextureAtlas.AtlasRegion share;
    public static TextureAtlas.AtlasRegion sound_on;
    public static TextureAtlas.AtlasRegion sound_off;
    public static TextureAtlas.AtlasRegion yurak_off;
    public static TextureAtlas.AtlasRegion yurak;
    public static TextureAtlas.AtlasRegion restart;

    public static void load(String packPrefix,int font_Logo, int font_Objects) {
        // The caller's prefix goes into the pack file name, so a packPrefix of "_hd" would read
        // images/Textures_hd.pack.
        atlas = new TextureAtlas(Gdx.files.internal("images/Textures"+packPrefix+".pack"));
        // Linear filtering on every atlas page keeps regions smooth when the camera scales them to
        // the screen.
        for (Texture t : atlas.getTextures()) {
            t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        }

        play = atlas.findRegion("play_bg");
        sound_on = atlas.findRegion("button_sound_on");
        sound_off = atlas.findRegion("button_sound_off");
        rate = atlas.findRegion("button_rate");
        share = atlas.findRegion("button_share");
        // shar and urta both hold the "ay_oq" region, so sharBer and markaz_ber return the same
        // object.
        shar = atlas.findRegion("ay_oq");
        urta = atlas.findRegion("ay_oq");
        odam = atlas.findRegion("ay_qora");
        chiziqlar = atlas.findRegions("doy");
        yurak = atlas.findRegion("yurak");
        yurak_off = atlas.findRegion("yurak_off");
        restart = atlas.findRegion("restart");

        

        // Each text font reads fonts/CS<font_Logo>.fnt and is scaled by a target size divided by
        // font_Logo, so the glyphs come out the same size whichever file is chosen. With font_Logo
        // 30, a target of 60 gives scale 2 and a target of 40 gives about 1.33.
        font_logo = new BitmapFont(Gdx.files.internal("fonts/CS"+font_Logo+".fnt"), false);
        // Linear filtering on the glyph texture smooths the edges once the scale is not 1.
        font_logo.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        font_logo.setColor(1, 1, 1, 1);
        font_logo.setScale(60f / font_Logo);

        font_play = new BitmapFont(Gdx.files.internal("fonts/CS"+font_Logo+".fnt"), false);
        font_play.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        font_play.setColor(1, 1, 1, 1);
        font_play.setScale(50f / font_Logo);


        font_best = new BitmapFont(Gdx.files.internal("fonts/CS"+font_Logo+".fnt"), false);
        font_best.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        font_best.setColor(1, 1, 1, 1);
        font_best.setScale(40f / font_Logo);

        font_ochko_title = new BitmapFont(Gdx.files.internal("fonts/CS"+font_Logo+".fnt"), false);
        font_ochko_title.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        font_ochko_title.setColor(1, 1, 1, 1);
        font_ochko_title.setScale(40f / font_Logo);

        font_ochko = new BitmapFont(Gdx.files.internal("fonts/CS"+font_Logo+".fnt"), false);
        font_ochko.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        font_ochko.setColor(1, 1, 1, 1);
        font_ochko.setScale(60f / font_Logo);

        font_over_score_title = new BitmapFont(Gdx.files.internal("fonts/CS"+font_Logo+".fnt"), false);
        font_over_score_title.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        font_over_score_title.setColor(1, 1, 1, 1);
        font_over_score_title.setScale(60f / font_Logo);

        // The large game-over score has its own O<font_Objects> file; with font_Objects 70 its
        // scale is 140/70 = 2.
        font_over_score = new BitmapFont(Gdx.files.internal("fonts/O"+font_Objects+".fnt"), false);
        font_over_score.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        font_over_score.setColor(1, 1, 1, 1);
        font_over_score.setScale(140f / font_Objects);

        button = Gdx.audio.newSound(Gdx.files.internal("sounds/button.ogg"));
        sakra = Gdx.audio.newSound(Gdx.files.internal("sounds/sakra.wav"));
        urildi = Gdx.audio.newSound(Gdx.files.internal("sounds/urildi.mp3"));
        // marra is loaded from urta.ogg, not from a file named after the field.
        marra = Gdx.audio.newSound(Gdx.files.internal("sounds/urta.ogg"));
        win = Gdx.audio.newSound(Gdx.files.internal("sounds/win.ogg"));
        lose = Gdx.audio.newSound(Gdx.files.internal("sounds/lose.ogg"));


    }

    public static TextureRegion sharBer(){
        return shar;
    }
    public static TextureRegion odamBer(){
        return odam;
    }
    public static TextureRegion markaz_ber(){
        return urta;
    }
    /**
     * qator counts from 1, so qator 1 returns element 0 of chiziqlar; a value below 1 or above the
     * array's size falls outside it.
     */
    public static TextureRegion chiziqBer(int qator){
        return chiziqlar.get(qator - 1);
    }

    /**
     * Plays at 0.7 volume and does nothing while Prefs.sound is false. The sound buttons flip that
     * flag before calling this, so their click is heard only when sound is being switched on.
     */
    public static void play_sound(Sound sound) {
        if (Prefs.sound)
            sound.play(0.7f);
    }
}

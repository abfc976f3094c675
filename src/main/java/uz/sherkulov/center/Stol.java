/*
 * Runs the board: five rings, where index i holds ring number i+1, plus one figure, lives, score
 * and a play state. bosildi moves the figure one ring inward per tap. update moves the rings and
 * figure, then either scores and replaces the rings when the center is reached, or costs a life on
 * a collision. Once no lives remain, it waits half a second before GAME_OVER.
 */
package uz.sherkulov.center;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;

public class Stol {
	Qator[] qatorlar = new Qator[5];
	Odam odam;
	int sakrashQatori;
	int joni;
	public static final int UYNAYAPTI = 0;
	public static final int YUTQAZAYAPTI = 1;
	public static final int GAME_OVER = 2;
	int state;
	float stateTime;
	int ochko;

	public Stol() {
		for(int i=0; i< qatorlar.length; i++)
			qatorlar[i] = new Qator(i+1);
		initQatorlar();
		odam = new Odam(
				Sonlar.ODAMNING_BIRINCHI_TURISH_BALANDLIGI, 
				Sonlar.ODAMNING_TURISH_ALFASI);
		// The count starts at 6, matching the start height of 240 = 6*40; the first tap gives 5,
		// which is the outer ring.
		sakrashQatori = qatorlar.length+1;
		this.joni = Sonlar.ODAMNING_JONI;
		state = UYNAYAPTI;
		stateTime = 0;
		ochko = 0;
	}

	public void init() {
		this.ochko = 0;
		this.joni = Sonlar.ODAMNING_JONI;
		initQatorlar();
		odam = new Odam(
				Sonlar.ODAMNING_BIRINCHI_TURISH_BALANDLIGI, 
				Sonlar.ODAMNING_TURISH_ALFASI);
		sakrashQatori = qatorlar.length+1;
		state = UYNAYAPTI;
		stateTime = 0;
	}
	
	public void initQatorlar() {
		int ikkiSoni = 2;
		for(int i=0; i< qatorlar.length; i++) {
			// Each ring gets 2..5 balls, and at most two rings get 2; further 2s are rerolled.
			int nechta = MathUtils.random(3) + 2;
			if(nechta == 2) {
				if(ikkiSoni == 0) {
					do {
						nechta = MathUtils.random(3) + 2;
					} while(nechta == 2);
				} else {
					ikkiSoni--;				
				}
			}
			qatorlar[i].init(ochko, nechta);
		}
	}
	
	public void bosildi() {
		// sakrashQatori == 0 degani odam markazga yetib kegan
		// agar odam turgan bo'lsa odam.state == 0
		// shundagina sakrashi mumkin
		if(sakrashQatori != 0 && odam.state == Odam.TURIBDI) {
			sakrashQatori--;
			Assets.play_sound(Assets.sakra);
			if(sakrashQatori == 0) {
				odam.sakrat(sakrashQatori, 0);
			} else {
				// The figure rides its ring in the same direction at 0.7 of the ring speed; the
				// array index is one less than the ring number.
				odam.sakrat(sakrashQatori, qatorlar[sakrashQatori-1].tezlik * Sonlar.ODAMNING_QATORDA_TEZLIGI);	
			}			
		}
	}
	
	public void update(float deltaTime) {
		if(state == UYNAYAPTI) {
			for(int i=0; i< qatorlar.length; i++) {
				qatorlar[i].update(deltaTime);			
			}
			odam.update(deltaTime);
			// agar odam o'tib ketganmi?
			if(odam.state != Odam.QAYTAYAPTI && odam.balandligi <= 20) {
				odam.qaytar();
				this.joni++;
				if(this.joni > Sonlar.ODAMNING_JONI) this.joni = Sonlar.ODAMNING_JONI;
				this.ochko++;
				Assets.play_sound(Assets.marra);
				// yangi qatorlar olish kerak
				initQatorlar();
				sakrashQatori = qatorlar.length+1;
			} else {
				// urilganini tekshirish kerak
				boolean uldi = false;
				// The loop stops at the first ring that reports a hit.
				for(int i=0; i< qatorlar.length; i++) {
					uldi =  qatorlar[i].tekshir(odam);
					if(uldi) break;
				}
				if(uldi) {
					this.joni--;
					Assets.play_sound(Assets.urildi);
					odam.qaytar();
					sakrashQatori = qatorlar.length+1;
					// Moving to the losing state stops all ring and figure updates.
					if (this.joni == 0) {
						state = YUTQAZAYAPTI;
						stateTime = 0;
					}
				}
			}
		} else if (state == YUTQAZAYAPTI) {
			stateTime += deltaTime;
			if(stateTime > 0.5f) {
				state = GAME_OVER;
				stateTime = 0;
			}
		}
	}
	
	public void render(SpriteBatch batch) {
		batch.draw(Assets.markaz_ber(), -Sonlar.QADAM/2, -Sonlar.QADAM/2, Sonlar.QADAM, Sonlar.QADAM);
		for(int i=0; i< qatorlar.length; i++) {
			qatorlar[i].render(batch);			
		}
		odam.render(batch);		
	}
}

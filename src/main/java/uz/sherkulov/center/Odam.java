/*
 * Models a figure placed by an angle and a distance from the centre, driven by three states that
 * update advances each frame. While standing it turns at its row's speed. sakrat moves it inward
 * until it reaches a target row radius, where it stands again. qaytar starts a timed linear slide
 * back to the start pose. The drawn size, radius, is always kept at a tenth of the distance.
 */
package uz.sherkulov.center;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Odam {
	/**
	 * Values for state; update picks its branch from them.
	 */
	public static final int TURIBDI = 0;
	public static final int YURAYAPTI = 1;
	public static final int QAYTAYAPTI = 2;
	
	float balandligi;
	float alfa;
	float radius;
	
	int state;
	float stateTime;
	/**
	 * The start pose, fixed by the constructor; init and the end of the return phase restore it.
	 */
	final float qaytishAlfa;
	float qaytishTezlikA;
	final float qaytishBalandligi;
	float qaytishTezlikB;
	
	float sakrashJoyi;
	float tezlik;
	
	public Odam(float balandligi, float alfa) {
		this.balandligi = balandligi;
		this.qaytishAlfa = alfa;
		this.qaytishBalandligi = balandligi;
		this.sakrashJoyi = balandligi;
		this.state = TURIBDI;
		this.stateTime = 0;
		this.radius = balandligi/10;
		this.alfa = alfa;
		this.tezlik = 0;
	}
	
	public void init() {
		this.state = TURIBDI;
		this.stateTime = 0;
		this.tezlik = 0;
		this.alfa = this.qaytishAlfa;
		this.balandligi = this.qaytishBalandligi;
		this.radius = this.balandligi/10;
		this.sakrashJoyi = this.balandligi;
	}
	
	public void sakrat(int qaysi_qatorga, float qator_tezlik) {
		this.state = YURAYAPTI;
		// The target is the radius of that row; for example row 3 gives 120 and row 0 is the
		// centre.
		this.sakrashJoyi = qaysi_qatorga * Sonlar.QADAM;
		this.tezlik = qator_tezlik;
		this.stateTime = 0;
	}
	
	public void qaytar() {
		// Rates per second that cover the gap in ODAM_QAYTISH_VAQTI seconds; for example alfa 10
		// going back to 30 over 0.5 seconds gives 40 per second.
		qaytishTezlikA = (this.qaytishAlfa - this.alfa)/Sonlar.ODAM_QAYTISH_VAQTI;
		qaytishTezlikB = (this.qaytishBalandligi - this.balandligi)/Sonlar.ODAM_QAYTISH_VAQTI;
		state = QAYTAYAPTI;
		stateTime = 0;
		this.tezlik = 0;
	}
	
	public void update(float deltaTime) {
		if(state == TURIBDI) {
			// Wrapped into 0..360; at speed -50, alfa 1 and a 0.1 second step the result is -4,
			// which becomes 356.
			this.alfa += this.tezlik*deltaTime;
			if(this.alfa < 0) this.alfa += 360;
			if(this.alfa > 360) this.alfa -= 360;
		} else if (state == YURAYAPTI) {
			this.balandligi -= Sonlar.ODAM_TEZLIK * deltaTime;
			if(this.balandligi <= this.sakrashJoyi) {
				this.state = TURIBDI;
				this.stateTime = 0;
				// Snaps to the target so a large step cannot carry the figure past the row.
				this.balandligi = this.sakrashJoyi;
			}
			this.radius = this.balandligi/10;
		} else if (state == QAYTAYAPTI) {
			stateTime += deltaTime;
			if(stateTime < Sonlar.ODAM_QAYTISH_VAQTI) {
				this.alfa += qaytishTezlikA*deltaTime;
				this.balandligi += qaytishTezlikB*deltaTime;
				this.radius = this.balandligi/10;
			} else {
				// Sets the exact start values rather than trusting the sum of the steps.
				this.alfa = this.qaytishAlfa;
				this.balandligi = this.qaytishBalandligi;
				this.radius = this.balandligi/10;
				this.state = TURIBDI;
				this.stateTime = 0;
				this.tezlik = 0;
			}
		}
	}
	
	public void render(SpriteBatch batch) {
		// The rotation origin is the world centre, so rotating by alfa swings the figure around
		// the middle.
		batch.draw(Assets.odamBer(), -radius, this.balandligi-radius, 
				radius, -this.balandligi+radius, radius*2, radius*2, 1, 1, this.alfa);
	}
}

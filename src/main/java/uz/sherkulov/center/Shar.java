/*
 * Moves one ball on a ring at fixed distance balandligi, whose angle alfa changes by tezligi
 * degrees per second. Its size is a tenth of the ring radius. init lets the pool reuse an instance
 * with new values.
 */
package uz.sherkulov.center;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Shar {
	float balandligi;
	float alfa;
	float radius;
	float tezligi;
	
	public Shar(float balandligi, float alfa, float tezligi) {
		this.balandligi = balandligi;
		this.alfa = alfa;
		this.tezligi = tezligi;
		this.radius = balandligi/10;
	}
	
	public void init(float balandligi, float alfa, float tezligi) {
		this.balandligi = balandligi;
		this.alfa = alfa;
		this.tezligi = tezligi;
		this.radius = balandligi/10;
	}	

	public void update(float deltaTime) {
		this.alfa += this.tezligi*deltaTime;
		// This wraps alfa into 0..360, which holds for steps smaller than a full turn.
		if(this.alfa < 0) this.alfa += 360;
		if(this.alfa > 360) this.alfa -= 360;
	}
		
	public void render(SpriteBatch batch) {
		batch.draw(Assets.sharBer(), -radius, this.balandligi-radius, 
				radius, -this.balandligi+radius, radius*2, radius*2, 1, 1, this.alfa);
	}
}
